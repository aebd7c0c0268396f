package app.scan;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

/**
 * Plays the notification sound once when a threat was found, then stops.
 */
public class NotifySoundService extends Service implements MediaPlayer.OnCompletionListener {
	private MediaPlayer player;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (player == null) {
			Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			player = sound == null ? null : MediaPlayer.create(this, sound);
			if (player == null) {
				stopSelf();
				return START_NOT_STICKY;
			}
			player.setOnCompletionListener(this);
			player.start();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopSelf();
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
