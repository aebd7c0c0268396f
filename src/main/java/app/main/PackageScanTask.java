package app.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.scan.AdwareDatabase;
import app.scan.ScanState;
import app.scan.ThreatLabelResolver;
import app.scan.VirusRecord;

/**
 * Checks, off the main thread, a package that showed web content and is not in the adware list
 * yet: the same check as the installed-app scan (InstalledAppScanTask). A package found to carry
 * an ad SDK is added to the adware list and reported like a listed one.
 */
final class PackageScanTask extends AsyncTask<String, Void, VirusRecord> {
	final BMSAccessibilityService service;

	PackageScanTask(BMSAccessibilityService service) {
		this.service = service;
	}

	@Override
	protected final VirusRecord doInBackground(String... packageNames) {
		Context context = service.getApplicationContext();
		PackageManager pm = context.getPackageManager();
		long installTimeOfSystemApp = ScanState.getLastSystemInstallTime(context);
		AdwareDatabase.getInstance(context);
		for (String packageName : packageNames) {
			try {
				PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
				if (info.firstInstallTime <= installTimeOfSystemApp)
					continue;
				VirusRecord virusRecord = ThreatLabelResolver.resolve(info, context);
				if (virusRecord == null)
					continue;
				int[] values = virusRecord.patternBytes;
				for (int severity = 0; severity < values.length; severity++) {
					if (values[severity] == 1) {
						virusRecord.name = info.packageName;
						virusRecord.category = info.applicationInfo.loadLabel(pm).toString();
						virusRecord.severity = severity;
						AdwareDatabase.insertAdware(virusRecord);
						return virusRecord;
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				AppUtils.log("PackageScanTask::NameNotFoundException = " + e.toString());
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(VirusRecord virusRecord) {
		if (virusRecord != null) {
			service.handleAdwareDetected(virusRecord);
		}
	}
}
