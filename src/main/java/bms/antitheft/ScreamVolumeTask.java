package bms.antitheft;

import android.media.AudioManager;

import java.util.TimerTask;

/** Keeps the alarm's volume at its maximum, whatever the user does with the volume keys. */
final class ScreamVolumeTask extends TimerTask {
	final ScreamService service;

	ScreamVolumeTask(ScreamService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				service.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
	}
}
