package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the application for SCREEN_ON: runs the actions that wait for the screen to turn on.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			context.startService(new Intent(context, PeformActionWhenScreenOnService.class));
		}
	}
}
