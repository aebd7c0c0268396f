package bms.antitheft;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import app.main.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Locks the phone through the device administrator (BkavDeviceAdminReceiver) and remembers why
 * it was locked: the wipe state read by PhotoUploadTask to choose where a photo taken while
 * locked goes (1 and 3 the owner's account, 2 the reply to a remote command; 0 none). Also
 * deletes folders.
 */
public final class DeviceWiper {
	private static int wipeState = 0;

	private DeviceWiper() {
	}

	public static int getWipeState() {
		return wipeState;
	}

	public static void resetWipeState() {
		wipeState = 0;
	}

	/** Sets why a photo is taken without a lock (1: five wrong unlocks on the protection screen, 2: the reply to a remote photo command). */
	public static void setWipeState(int mode) {
		wipeState = mode;
	}

	/** Locks the screen now when the program is a device administrator; mode becomes the wipe state. */
	public static void lockDevice(Context context, int mode) {
		wipeState = mode;
		try {
			DevicePolicyManager policyManager = (DevicePolicyManager) context
					.getSystemService(Context.DEVICE_POLICY_SERVICE);
			ComponentName admin = new ComponentName(context, BkavDeviceAdminReceiver.class);
			if (policyManager != null && policyManager.isAdminActive(admin)) {
				policyManager.lockNow();
			}
		} catch (Exception e) {
			AppUtils.log("DeviceWiper::lockDevice::Exception = " + e.toString());
		}
	}

	/** Deletes the file, or the folder with all it holds; an IOException tells what could not be deleted. */
	public static boolean deleteRecursively(File file) throws IOException {
		if (file == null || !file.exists()) {
			return true;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		if (!file.delete()) {
			throw new IOException("Cannot delete " + file.getPath());
		}
		return true;
	}
}
