/*
 * Finishes the ViewList screen after overwriting any non-zero "LoginOk" preference with 3 and
 * committing it. Unlike ExitDiaryClickListener, negative stored values are overwritten too,
 * because the test here is != 0 rather than > 0.
 */
package bms.spam;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class LoginResetClickListener implements View.OnClickListener {
    final ViewList list;

    LoginResetClickListener(ViewList viewList) {
        this.list = viewList;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list
                .getApplicationContext());
        SharedPreferences.Editor e = prefs.edit();
        int loginState = prefs.getInt("LoginOk", 0);
        if (loginState != 0) {
            e.putInt("LoginOk", 3);
            e.commit();
        }
        list.finish();
    }
}
