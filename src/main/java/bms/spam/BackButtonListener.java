package bms.spam;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Closes the BlackList picker, first setting a nonzero LoginOk value to 3.
 */
final class BackButtonListener implements View.OnClickListener {
    final BlackList list;

    BackButtonListener(BlackList blackList) {
        this.list = blackList;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list
                .getApplicationContext());
        SharedPreferences.Editor e = prefs.edit();
        if (prefs.getInt("LoginOk", 0) != 0) {
            e.putInt("LoginOk", 3);
            e.commit();
        }
        list.finish();
    }
}
