/*
 * Handles a DialogResultListener result for the diary screen. It always dismisses menuHelper, and
 * it calls showEmptyDialog only when the code is 1.
 */
package bms.spam;

import app.main.DialogResultListener;

final class DiaryTaskCompleteListener implements DialogResultListener {
    final PrivateDiaryActivity activity;

    DiaryTaskCompleteListener(PrivateDiaryActivity privatediaryactivity) {
        activity = privatediaryactivity;
    }

    @Override
    public final void onResult(int rc) {
        activity.menuHelper.dismiss();
        if (rc == 1) {
            activity.showEmptyDialog();
        }
    }
}
