package bms.antitheft.securitycamera;

import android.os.Environment;

import java.io.File;

/**
 * Where the anti-theft photos wait for PhotoUploadTask: a folder on the external storage,
 * made when missing.
 */
public final class PhotoStorage {
	static final String FOLDER = "SecurityCamera";

	private PhotoStorage() {
	}

	public static File getPhotoDirectory() {
		File directory = new File(Environment.getExternalStorageDirectory(), FOLDER);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		return directory;
	}
}
