/*
 * Starts loading the next diary page as the list scrolls near its end, and shows or hides the
 * activity's load-more progress view.
 */
package bms.spam;

import android.view.View;
import android.widget.AbsListView;

public final class SpamScrollListener implements AbsListView.OnScrollListener {
	public final void onScroll(AbsListView absListView, int firstVisible, int visibleCnt, int totalCnt) {
	    // Loads only when not every row is visible, more data may exist, no load is running, and
	    // the view is within 10 rows of the end. The last scroll state must also be nonzero. For
	    // example, first 20, visible 8, total 38 gives 38 >= 38, so a load starts.
	    if ((visibleCnt != totalCnt) && !activity.isLoading) {
	    	if (!activity.loadInProgress && ((firstVisible + visibleCnt + 10) >= totalCnt)
	    			&& activity.unusedCounter != 0) {
		    	activity.loadMoreProgress.setVisibility(View.VISIBLE);
		    	activity.loadMore();
	    	}
	    } else {
	    	activity.loadMoreProgress.setVisibility(View.GONE);
	    }
	}
	
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The scroll state is stored so onScroll can skip loading while it is 0.
        activity.unusedCounter = scrollState;
    }
	
	public SpamScrollListener(SpamDiaryActivity a){
        activity = a;
    }
    final SpamDiaryActivity activity;
}
