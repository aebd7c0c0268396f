/*
 * Infinite-scroll trigger that records the latest scroll state on the diary and asks it to load
 * more entries near the end of the list.
 */
package app.scan;

import android.widget.AbsListView;

final class ScrollListener implements android.widget.AbsListView.OnScrollListener
{
    final ScanDiary diary;
    private ScrollListener(ScanDiary scandiary)
    {
        diary = scandiary;
    }

    ScrollListener(ScanDiary scandiary, byte byte0)
    {
        this(scandiary);
    }


    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Loads once ten or fewer rows remain below the visible window. For example, 80 + 10 + 10
        // >= 100 loads, but 79 does not. It never loads while idle (state 0), while needsRefresh
        // is set, or when every row is visible.
        if(j != k && !diary.needsRefresh && i + j + 10 >= k && diary.scrollState != 0)
            diary.loadEntries();
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        diary.scrollState = i;
    }
}
