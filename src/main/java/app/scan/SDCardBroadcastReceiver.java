/*
 * Finds mounted storage roots by parsing /proc/mounts and picks the one that holds the backup
 * folder. On media mount, eject, removal or scanner-finished broadcasts it starts an
 * SdCardScanTask on a new thread, keeping that work off the thread that delivers broadcasts.
 */
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.StringTokenizer;

import app.main.AppUtils;

public class SDCardBroadcastReceiver extends BroadcastReceiver {
	public static String[] getStorageDirectories() {
		BufferedReader bufReader = null;
		try {
			bufReader = new BufferedReader(new FileReader("/proc/mounts"));
			// A set, so a mount point equal to the primary external storage path appears once; the
			// order of the returned array is therefore unspecified.
			HashSet<String> list = new HashSet<String>();
			list.add(Environment.getExternalStorageDirectory().getPath());
			String line;
			while ((line = bufReader.readLine()) != null) {
				// Each line reads device, mount point, type and options. Only vold block devices
				// are kept, minus secure, asec, obb, device-mapper and tmpfs mounts. Example: the
				// line "/dev/block/vold/x /mnt/ext vfat rw" adds /mnt/ext.
				if (line.contains("vfat") || line.contains("/mnt")) {
					StringTokenizer tokens = new StringTokenizer(line, " ");
					// A matching line with fewer than two tokens throws here and sends the method
					// to the fallback below.
					String unused = tokens.nextToken(); // device
					String mount = tokens.nextToken(); // mount point
					if (line.contains("/dev/block/vold")) {
						if (!line.contains("/mnt/secure")
								&& !line.contains("/mnt/asec")
								&& !line.contains("/mnt/obb")
								&& !line.contains("/dev/mapper")
								&& !line.contains("tmpfs")) {
							list.add(mount);
						}
					}
				}
			}

			String[] result = new String[list.size()];
			ArrayList<String> tmpList = new ArrayList<String>();
			for (String path : list) {
				tmpList.add(path);
			}
			for (int i = 0; i < tmpList.size(); i++) {
				result[i] = tmpList.get(i);
			}
			return result;
		} catch (Exception e) {
			AppUtils.log("SDCardBroadcastReceiver::getStorageDirectories: Exception1: \n" + e.toString());
			String[] result = new String[1];
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			result[0] = path;
			return result;
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
					AppUtils.log("SDCardBroadcastReceiver::getStorageDirectories: Exception2: \n" + e.toString());
				}
			}
		}
	}
	/**
	 * Finds the storage directory that holds the backup folder (the last one
	 * found wins), else the first non-empty one, else the external storage.
	 * @return path of the chosen storage directory
	 */
	public static String findSdCardWithBackup() {
		String pathSdCard = "";
		try {
			String backupPath = "BKAV";
			String fullPath = "";
			String[] internalStorageDirectories = getStorageDirectories();
			if(internalStorageDirectories.length > 0){
				
				for (String sPath : internalStorageDirectories) {
					fullPath = sPath + File.separator + backupPath;
					File tmpFile = new File(fullPath);
					if (tmpFile.exists()) {
						pathSdCard = sPath;
					}
				}
				if (pathSdCard.equals("")) {
					for (int i = 0; i < internalStorageDirectories.length; i++) {
						if (!internalStorageDirectories[i].equals("")) {
							pathSdCard = internalStorageDirectories[i];
							break;
						}
					}
				}
			}
		 
		} catch (Exception e) {
			AppUtils.log(
					"SDCardBraodCastReceiver::findSdCardSavedBkav::Exception: " + e.toString());
		} finally {
			// Runs after the catch as well, so both an exception and an empty result return the
			// primary external storage path.
			if (pathSdCard.equals("")) {
				pathSdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
			}
		}
		return pathSdCard;
	}
	@Override
	public void onReceive(final Context context, Intent intent) {
		
		if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED) || 
			intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED) 
			|| intent.getAction().equals(Intent.ACTION_MEDIA_EJECT) || 
			intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)) {
			final SDCardBroadcastReceiver myReceiver = this;
			(new Thread(new SdCardScanTask(myReceiver,context))).start();
		}
	}
}
