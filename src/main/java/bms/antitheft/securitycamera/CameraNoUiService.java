package bms.antitheft.securitycamera;

import android.app.Service;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;

import app.main.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the anti-theft photo without showing anything: one picture with the camera, kept in
 * PhotoStorage, then PhotoUploadTask sends it and stops this service.
 */
public class CameraNoUiService extends Service implements Camera.PictureCallback {
	Camera camera;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (camera == null) {
			try {
				camera = Camera.open();
				// the camera takes no picture without a running preview, which needs a surface
				camera.setPreviewTexture(new SurfaceTexture(0));
				camera.startPreview();
				camera.takePicture(null, null, this);
			} catch (Exception e) {
				AppUtils.log("CameraNoUiService::onStartCommand::Exception = " + e.toString());
				stopSelf();
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera taken) {
		taken.release();
		File photo = new File(PhotoStorage.getPhotoDirectory(), System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(photo);
			out.write(data);
			out.close();
		} catch (IOException e) {
			AppUtils.log("CameraNoUiService::onPictureTaken::IOException = " + e.toString());
		}
		new PhotoUploadTask(this).execute();
	}
}
