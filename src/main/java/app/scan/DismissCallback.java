/*
 * Handles the popup menu's dialog result. The menu is always dismissed, and result 1 opens the
 * clear-history confirmation.
 */
package app.scan;

import app.main.DialogResultListener;

final class DismissCallback implements DialogResultListener
{
    final ScanDiary diary;
    DismissCallback(ScanDiary scandiary)
    {
        diary = scandiary;
    }


    public final void onResult(int i)
    {
        diary.popupMenu.dismiss();
        if(i == 1)
            diary.showClearConfirmDialog();
    }
}
