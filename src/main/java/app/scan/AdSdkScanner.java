/*
 * Holds a fixed list of package-name prefixes and starts a WhitelistUpdater on a new thread, so
 * startAdScan returns without waiting for it.
 */
package app.scan;

import android.content.Context;

public final class AdSdkScanner {
	public static final String adSdkPrefixes[] = { "com.adsmogo.",
			"com.adwo.adsdk.", "cn.domob.android.", "com.kuguo.",
			"com.tencent.", "cn.waps.", "com.wooboo.", "net.youmi.android." };

	public static void startAdScan(Context context) {
		WhitelistUpdater runnable = new WhitelistUpdater(context);
		new Thread(runnable).start();
	}
}
