/*
 * Closes the diary screen. A positive "LoginOk" preference is first overwritten with 3 and
 * committed synchronously before finish is called. A value of 0 or below is left unchanged.
 */
package bms.spam;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class ExitDiaryClickListener implements View.OnClickListener {
    final PrivateDiaryActivity activity;

    public ExitDiaryClickListener(PrivateDiaryActivity diary) {
        activity = diary;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity
                .getApplicationContext());
        int loginOk = prefs.getInt("LoginOk", 0);
        if (loginOk > 0) {
            SharedPreferences.Editor e = prefs.edit();
            e.putInt("LoginOk", 3);
            e.commit();
        }
        activity.finish();
    }
}
