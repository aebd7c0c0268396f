package bms.antitheft;

import android.content.SharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

/** Once the alarm is turned off (pref "scream" false), stops the sound, the timers and the service. */
final class ScreamStopTask extends TimerTask {
	final ScreamService service;
	final SharedPreferences prefs;
	final Timer volumeTimer;
	final Timer stopTimer;

	ScreamStopTask(ScreamService service, SharedPreferences prefs, Timer volumeTimer, Timer stopTimer) {
		this.service = service;
		this.prefs = prefs;
		this.volumeTimer = volumeTimer;
		this.stopTimer = stopTimer;
	}

	@Override
	public void run() {
		if (prefs.getBoolean("scream", false)) {
			return;
		}
		if (service.player != null) {
			service.player.stop();
			service.player.release();
			service.player = null;
		}
		volumeTimer.cancel();
		stopTimer.cancel();
		service.stopSelf();
	}
}
