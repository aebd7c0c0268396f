package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/** On unlock of the device (USER_PRESENT) the anti-theft session ends: its password is asked again. */
final class PasswordResetReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("LoginOk", 0).commit();
	}
}
