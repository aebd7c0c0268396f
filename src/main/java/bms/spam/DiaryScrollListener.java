/*
 * Drives paging in PrivateDiaryActivity as the diary list nears its end. onScrollStateChanged
 * stores the scroll state in unusedCounter. onScroll calls loadMore only when that state is
 * non-zero, no load is in progress, isLoading is false and at most 10 rows lie past the visible
 * ones. For example, first 30, visible 10 and total 50 give 30+10+10 = 50 ≥ 50, so a load starts.
 */
package bms.spam;

import android.view.View;
import android.widget.AbsListView;

public final class DiaryScrollListener implements AbsListView.OnScrollListener {
    final PrivateDiaryActivity activity;

    public DiaryScrollListener(PrivateDiaryActivity diary) {
        activity = diary;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (visibleItemCount != totalItemCount && !activity.isLoading) {
            if (!activity.loadInProgress
                    && firstVisibleItem + visibleItemCount + 10 >= totalItemCount) {
                if (activity.unusedCounter != 0) {
                    activity.loadMoreProgress.setVisibility(View.VISIBLE);
                    activity.loadMore();
                }
            }
        } else {
            // The spinner is hidden when every row fits on screen or isLoading is set.
            // LoadDiaryTask2 sets isLoading after a page comes back empty.
            activity.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.unusedCounter = scrollState;
    }
}
