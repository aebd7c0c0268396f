package app.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bms.netusage.NetworkUsageDatabase;

/**
 * Privacy scan: on a worker thread, counts the installed apps that ask for each group of
 * permissions. Internet access counts the apps of the network usage table, mobile data those of
 * them that used mobile data. The progress (pendingCount, out of BkavApplication.defaultDays) and
 * the end of the scan (isProcessing) reach the screen through refreshRunnable (UiUpdateTask).
 */
public final class PrivacyScanClickListener implements View.OnClickListener, Runnable {
	/** Location, phone information, messages, contacts, calls: the order of the count fields. */
	public static final String[][] GROUPS = {
		{ "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" },
		{ "android.permission.READ_PHONE_STATE" },
		{ "android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.WRITE_SMS" },
		{ "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" },
		{ "android.permission.READ_CALL_LOG", "android.permission.PROCESS_OUTGOING_CALLS" } };

	final BMSActivity activity;
	private boolean running;

	PrivacyScanClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.running) {
			return;
		}
		this.running = true;
		this.activity.isProcessing = false;
		this.activity.pendingCount = 0;
		this.activity.privacyProgressBar.setProgress(0);
		this.activity.privacyScanButton.setText(LocalizedStrings.scanningLabel[BMSActivity.currentLanguageIndex]);
		new Thread(this).start();
	}

	@Override
	public final void run() {
		List<PackageInfo> packages = this.activity.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
		int[] counts = new int[GROUPS.length];
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo info = packages.get(i);
			if (info.requestedPermissions != null && !info.packageName.equals(this.activity.getPackageName())) {
				List<String> requested = Arrays.asList(info.requestedPermissions);
				for (int group = 0; group < GROUPS.length; group++) {
					for (String permission : GROUPS[group]) {
						if (requested.contains(permission)) {
							counts[group]++;
							break;
						}
					}
				}
			}
			int step = (i + 1) * (BkavApplication.defaultDays - 1) / packages.size();
			if (step != this.activity.pendingCount) {
				this.activity.pendingCount = step;
				this.activity.runOnUiThread(this.activity.refreshRunnable);
			}
		}
		NetworkUsageDatabase.getInstance(this.activity.getApplicationContext());
		ArrayList networkApps = NetworkUsageDatabase.listByTotal();
		this.activity.lastVerifyCode = Integer.toString(counts[0]);
		this.activity.lastSentCode = Integer.toString(counts[1]);
		this.activity.savedPassword = Integer.toString(counts[2]);
		this.activity.savedCountryCode = Integer.toString(counts[3]);
		this.activity.savedEmail = Integer.toString(counts[4]);
		this.activity.savedPhoneNumber = Integer.toString(networkApps == null ? 0 : networkApps.size());
		this.activity.savedName = Integer.toString(NetworkUsageDatabase.countActiveRows());
		this.activity.isProcessing = true;
		this.running = false;
		this.activity.runOnUiThread(this.activity.refreshRunnable);
	}
}
