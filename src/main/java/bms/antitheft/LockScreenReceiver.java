package bms.antitheft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ServiceLockScreen for SCREEN_ON: while the phone is locked from afar, every time
 * the screen comes on it is locked again.
 */
public class LockScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			showLockScreen(context);
		}
	}

	/** Locks the phone as a remote command does (DeviceWiper mode 2). */
	static void showLockScreen(Context context) {
		DeviceWiper.lockDevice(context, 2);
	}
}
