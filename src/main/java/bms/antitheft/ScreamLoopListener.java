package bms.antitheft;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

/** Plays the alarm sound again each time it ends, while the alarm is on (pref "scream"). */
final class ScreamLoopListener implements MediaPlayer.OnCompletionListener {
	final ScreamService service;
	final SharedPreferences prefs;

	ScreamLoopListener(ScreamService service, SharedPreferences prefs) {
		this.service = service;
		this.prefs = prefs;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (prefs.getBoolean("scream", false)) {
			player.start();
		}
	}
}
