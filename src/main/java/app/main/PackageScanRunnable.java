/*
 * Checks pending packages. It first starts the backup thread unless the FPT upgrade flags or
 * location 3 mark a non-free version, then walks the pending package list from PackageNameDb. For
 * each package that is still installed, and when a network is available, a PackageCheckRunnable
 * thread is started and joined, and the static ScanState.result it leaves is read. A result
 * removes the package from the pending list; status 5 or 6 also launches AutoWarningActivity and
 * records the detection in the virus diary and the malware database.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.scan.AutoWarningActivity;
import app.scan.DetailRecord;
import app.scan.MalwareDatabase;
import app.scan.MalwareRecord;
import app.scan.NamedItem;
import app.scan.PackageNameDb;
import app.scan.ScanState;
import app.scan.VirusDiaryDb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

final class PackageScanRunnable implements Runnable {
	final NetworkTimerProcesser service;

	PackageScanRunnable(final NetworkTimerProcesser service) {
		this.service = service;
	}
	public final void run() {
		boolean freeVersion = true;
		// freeVersion becomes false when both FPT flags are true, or when Account's Location is 3
		// regardless of those flags.
		if ((service.prefs.getBoolean("FPT_Version", false) &&
				service.prefs.getBoolean("FPT_Version_Upgrade", false))
				|| service.prefs.getInt("Account's Location", 0) == 3){
			freeVersion = false;
		}
		if (freeVersion) {
			AutoProtect.startBackupThread(service.getApplicationContext());			
		}
		if (PackageNameDb.getInstance(service.getApplicationContext()) != null) {
			ArrayList packageList = PackageNameDb.getPackages();
			if (packageList != null && packageList.size() > 0) {
				PackageManager pm = service.getApplicationContext()
						.getPackageManager();
				Iterator iterator = packageList.iterator();
				while (iterator.hasNext()) {
					Thread network_thread = null;
					try {
						NamedItem item = (NamedItem) iterator.next();
						String pckg_name = item.name;
						// getPackageInfo throws for a package that is not installed; the generic
						// catch below swallows that, and the item stays in the pending list.
						PackageInfo packageInfo = pm.getPackageInfo(pckg_name, 0);
						// Cleared for each package so that a result left by the previous package
						// is never read for this one.
						ScanState.result = null;
						if (packageInfo != null) {
							Context context = service.getApplicationContext();
							if(ScanState.isNetworkAvailable(service.getApplicationContext())){
								network_thread = new Thread(new PackageCheckRunnable(PackageScanRunnable.this,pckg_name,context));
								network_thread.start();
							}
					        // Joining blocks until the check thread ends, so the result is read
					        // only after it is set; with no network no thread runs and the result
					        // stays null.
					        if(network_thread != null){
					        	network_thread.join();
					        }
							if (ScanState.result != null) {
								// Once checked, the package is removed from the
								// pending list.
								PackageNameDb.deletePackage(new NamedItem(
										pckg_name));
								if (ScanState.result.status == 6
										|| ScanState.result.status == 5) {
									Intent notification_intent = new Intent(service.getApplicationContext(),
											AutoWarningActivity.class);
									notification_intent
											.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
													| Intent.FLAG_ACTIVITY_NO_HISTORY
													| Intent.FLAG_FROM_BACKGROUND);
									notification_intent.putExtra(
											"type", ScanState.result.status);
									notification_intent.putExtra(
											"application_name", packageInfo.applicationInfo
													.loadLabel(pm));
									notification_intent.putExtra(
											"package_name", pckg_name);
									service.getApplicationContext()
											.startActivity(notification_intent);
									// A one-element list, so the diary entry's count argument is
									// 1.
									ArrayList<DetailRecord> track_package_record = new ArrayList<DetailRecord>();
									track_package_record.add(new DetailRecord(packageInfo.applicationInfo.loadLabel(pm)
											.toString(), ScanState.result.status,
											packageInfo.applicationInfo.packageName, ScanState.getFileHashPrefix(packageInfo.applicationInfo.sourceDir)));
									// Record the detection in the virus diary
									if (VirusDiaryDb.getInstance(context) != null) {
										VirusDiaryDb.insertDiary(
												Calendar.getInstance().getTimeInMillis(),
												3,
												track_package_record.size(),
												track_package_record);
										if(MalwareDatabase.getInstance(context) != null){
											MalwareDatabase.insert(new MalwareRecord(pckg_name,
													ScanState.result.status, 1,
													ScanState.getFileHashPrefix(packageInfo.applicationInfo.sourceDir)));
										} else {
											// If either database is unavailable, the whole run
											// returns, skipping the remaining packages and the
											// final phone-number check.
											return;
										}
									} else {
										return;
									}
								} 
							}
						}
					} catch (final RuntimeException ex) {
						// Runtime exceptions end the run; checked ones skip only the current
						// package.
						throw ex;
					} catch (final Exception ex) {} 
				}
			}
		}
		String s = service.prefs.getString("HavePhoneNumber", "");
		if (s.contains("5550100001") || s.contains("5550100002")
				|| s.contains("5550100003") || s.contains("555010004"))
			AppUtils.log("Thuc hien request 6 tieng mot lan");
	}
}
