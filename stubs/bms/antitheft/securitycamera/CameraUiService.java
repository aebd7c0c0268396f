package bms.antitheft.securitycamera;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the camera service that takes the anti-theft photo with a preview on screen. The
 * camera is a device this program cannot be given here: the service takes no photo, it only
 * lets the program start and stop it (PhotoUploadTask stops it once a photo is sent).
 */
public class CameraUiService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
