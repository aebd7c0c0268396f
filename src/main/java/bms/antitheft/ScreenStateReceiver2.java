package bms.antitheft;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Screen lock for the models not served by ScreenStateReceiver: when the screen comes on while
 * screen lock is on and the keyguard shows (secure or not), the protection screen is put over
 * it.
 */
public class ScreenStateReceiver2 extends BroadcastReceiver {

	/** The models this receiver serves: every model ScreenStateReceiver does not. */
	public static boolean isSupportedModel() {
		return !ScreenStateReceiver.isExcludedModel();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_SCREEN_ON.equals(intent.getAction())
				|| !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ScreenLock", false)) {
			return;
		}
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
			Intent protectionScreenIntent = new Intent(context.getApplicationContext(), ProtectionScreen.class);
			protectionScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.getApplicationContext().startActivity(protectionScreenIntent);
		}
	}
}
