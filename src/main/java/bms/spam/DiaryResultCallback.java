/*
 * Receives a dialog result. It always dismisses the activity's menu helper first, and it shows the
 * activity's empty dialog only when the result is 1.
 */
package bms.spam;

import app.main.DialogResultListener;

final class DiaryResultCallback
    implements DialogResultListener
{

    final SpamDiaryActivity activity;

    DiaryResultCallback(SpamDiaryActivity spamdiaryactivity)
    {
        activity = spamdiaryactivity;
    }

    @Override
    public final void onResult(int i)
    {
        activity.menuHelper.dismiss();
        if(i == 1)
            activity.showEmptyDialog();
    }
}
