package app.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import app.scan.AdwareDatabase;
import app.scan.ScanState;
import app.scan.ThreatLabelResolver;
import app.scan.VirusRecord;
import bms.filebackup.SpamBackupRestore;

/**
 * Scans installed apps for adware/malware in the background.
 */
final class InstalledAppScanTask implements Runnable {
	/** Reference to parent components */
    final BMSActivity activity;

	/**
	 * Constructor for installed app scan task.
	 * @param activity reference to parent activity
	 */
    InstalledAppScanTask(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Scans installed apps for malware/adware; inserts malicious threats into database */
    @Override
	public final void run() {
		AppUtils.loadSettings();
		AppUtils.prepareEnvironment(activity.getApplicationContext());
		if(SpamBackupRestore.restoreSpamDiary1(activity.getApplicationContext()) == false)
			SpamBackupRestore.restoreSpamDiary(activity.getApplicationContext());
		activity.prefs.getString("HavePhoneNumber", "");
		AppUtils.refreshState();
    	Context context = activity;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES
                | PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
		long installTimeOfSystemApp = ScanState.getLastSystemInstallTime(context);
		VirusRecord virusRecord;
		AdwareDatabase.getInstance(context);
		for (PackageInfo info : packages) {
			if (Build.VERSION.SDK_INT>8 && info.firstInstallTime <= installTimeOfSystemApp)
				continue;
			virusRecord = ThreatLabelResolver.resolve(info, context);
			
			if (virusRecord == null)
				continue; //didn't found anything bad ...
			
			int[] values = virusRecord.patternBytes;
			// record the first severity level that matched
			for (int severity = 0; severity < values.length; severity++) {
				if (values[severity] == 1) {
			        virusRecord.name = info.packageName;
			        virusRecord.category = info.applicationInfo.loadLabel(pm).toString();
			        virusRecord.severity = severity;
			        AdwareDatabase.insertAdware(virusRecord);
			        break;
				}
			}
		}
    }
}
