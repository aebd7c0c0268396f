package app.scan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

public final class ThreatLabelResolver {
	/**
	 * Looks for activities of the known ad SDKs (AdSdkScanner.adSdkPrefixes) in the package, which
	 * must be read with GET_ACTIVITIES. Returns the flags of the SDKs found, or null when none is.
	 */
	public static VirusRecord resolve(PackageInfo info, Context context) {
		ActivityInfo[] activities = info.activities;
		if (activities == null)
			return null;
		int[] found = new int[AdSdkScanner.adSdkPrefixes.length];
		boolean any = false;
		for (ActivityInfo activity : activities) {
			for (int i = 0; i < found.length; i++) {
				if (activity.name != null && activity.name.startsWith(AdSdkScanner.adSdkPrefixes[i])) {
					found[i] = 1;
					any = true;
				}
			}
		}
		if (!any)
			return null;
		VirusRecord record = new VirusRecord();
		record.name = info.packageName;
		record.patternBytes = found;
		return record;
	}

	/** The label of an adware detection (code 14): "MB.Adware." and the first 3 digits of the MD5. */
	public static String resolve(String packageName, String md5Short, Context context) {
		String suffix = md5Short == null ? "000" : md5Short.length() > 3 ? md5Short.substring(0, 3) : md5Short;
		return "MB.Adware." + suffix;
	}
}
