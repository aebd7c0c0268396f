/*
 * Reacts to package broadcasts. On removal it deletes that package's adware and network-usage
 * rows; if a malware scan is running, it only records the "experied" flag and stops. Other events
 * are resolved to package names through the sender's uid and filtered against the previous event,
 * which is kept in static fields. An added package is then sent to the ScanUpdateBackgound service
 * with a type and gets a fresh usage record, while a replacement of this program restarts
 * AutoProtect. The preferences object is cached on the instance and reloaded before most uses.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.main.AutoProtect;
import bms.netusage.AppUsageRecord;
import bms.netusage.NetworkUsageDatabase;

public class PackageObserver extends BroadcastReceiver {
	PackageManager packageManager;
	SharedPreferences prefs;
	/**
	 * These three statics hold the last accepted event so it survives across receiver instances;
	 * null and -1 mean no event has been accepted yet.
	 */
	static String lastPackageName = null;
	static long lastEventTime = -1;
	static String lastAction = "";
	String[] packageNames;

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && context != null) {
			if (prefs == null) {
				prefs = PreferenceManager
						.getDefaultSharedPreferences(context);
			}
			// trường hợp xảy ra gỡ cài đặt ứng dụng thì xoá hết dữ liệu đã
			// scan và virus trên ứng dụng đã gỡ
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
				Uri data = intent.getData();
				String pkgNameUninstalled = null;
				if (data != null) {
					// For package broadcasts the data URI has the form package:name, so the
					// scheme-specific part is the package name.
					pkgNameUninstalled = data.getSchemeSpecificPart();
				}
				if (pkgNameUninstalled != null
						&& pkgNameUninstalled.length() > 0) {
					// getInstance is called only for its effect and its result is not kept; the
					// adware check and delete that follow are static calls.
					AdwareDatabase.getInstance(context);
					if (AdwareDatabase.adwareExists(pkgNameUninstalled)) {
						AdwareDatabase.deleteAdware(pkgNameUninstalled);
					}
				}

				// Usage cleanup has its own try, so a database error is logged without stopping
				// the scan-progress handling below.
				try {
					if (pkgNameUninstalled != null
							&& pkgNameUninstalled.length() > 0) {
						NetworkUsageDatabase.getInstance(context);
						if (NetworkUsageDatabase
								.countByPackage(pkgNameUninstalled) > 0) {
							NetworkUsageDatabase
									.deleteByPackage(pkgNameUninstalled);

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// While a scan is running, the uninstall is recorded by copying "experied" into
				// UNINTSTALL_ONCE_TIME_EXPERIED, and the method returns, so no uid lookup or
				// dispatch happens for it. With no scan running, a removal falls through to the
				// uid filter below.
				if (MalwareListActivity.scanInProgress) {
					prefs = PreferenceManager
							.getDefaultSharedPreferences(context);
					boolean expired = prefs.getBoolean("experied", false);
					if (expired) {
						SharedPreferences.Editor editprefs = prefs.edit();
						if (editprefs != null) {
							editprefs.putBoolean(
									"UNINTSTALL_ONCE_TIME_EXPERIED", true);
							editprefs.commit();
						}
					} else {
						SharedPreferences.Editor editprefs = prefs.edit();
						if (editprefs != null) {
							editprefs.putBoolean(
									"UNINTSTALL_ONCE_TIME_EXPERIED", false);
							editprefs.commit();
						}

					}
					return;
				}
			}

			packageManager = context.getApplicationContext()
					.getPackageManager();

			// Null for an unknown uid. A missing EXTRA_UID reads as 0; the own-package-replaced
			// broadcast carries no extras and uses this program's uid. For a shared uid several
			// names come back, and only the first is used below.
			packageNames = packageManager.getPackagesForUid(Intent.ACTION_MY_PACKAGE_REPLACED
					.equals(intent.getAction()) ? android.os.Process.myUid()
					: intent.getIntExtra(Intent.EXTRA_UID, 0));

			// Accepts the event unless it repeats the last one. It is dropped when package and
			// action both match within 10000 ms of elapsed realtime, or when the same package gets
			// PACKAGE_REPLACED after PACKAGE_ADDED at any delay. Example: ADDED for a package at 0
			// s and then REPLACED for it at 2 s is dropped; the same REPLACED after an ADDED for
			// another package passes.
			if (packageNames != null
					&& (lastPackageName == null
							|| lastEventTime == -1
							|| (!packageNames[0].equals(lastPackageName)
									|| SystemClock.elapsedRealtime()
											- lastEventTime >= 10000 || !lastAction
										.equals(intent.getAction())) && (!packageNames[0]
									.equals(lastPackageName)
									|| !intent.getAction()
											.equals(Intent.ACTION_PACKAGE_REPLACED) || !lastAction
										.equals(Intent.ACTION_PACKAGE_ADDED)))) {

				// The filter state is updated before dispatching, so a later duplicate is still
				// dropped even if the work below throws.
				lastPackageName = packageNames[0];
				lastEventTime = SystemClock.elapsedRealtime();
				lastAction = intent.getAction();

				// Set for every event that passes the filter, whatever its action.
				ScanState.scanMode = 1;

				if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
					try {
						if (packageNames != null && packageNames.length > 0) {
							// get info of the package
							PackageInfo pi = packageManager
									.getPackageInfo(packageNames[0], 0);
							prefs = PreferenceManager
									.getDefaultSharedPreferences(context);
							// firstInstallTime and lastUpdateTime exist from API 9. Equal times
							// mean a fresh install and send type 1; different ones send type 2.
							// Below API 9 every added package is sent as type 2.
							if (android.os.Build.VERSION.SDK_INT >= 9) {
								if ((pi != null)
										&& (pi.firstInstallTime == pi.lastUpdateTime)) {
									Intent svr = new Intent(context,
											ScanUpdateBackgound.class);
									Bundle b = new Bundle();
									b.putStringArray("pkg_names",
											packageNames);
									b.putInt("type", 1);
									svr.putExtras(b);
									context.startService(svr);
								} else {
									Intent svr = new Intent(context,
											ScanUpdateBackgound.class);
									Bundle b = new Bundle();
									b.putStringArray("pkg_names",
											packageNames);
									b.putInt("type", 2);
									svr.putExtras(b);
									context.startService(svr);
								}
							} else {
								Intent svr = new Intent(context,
										ScanUpdateBackgound.class);
								Bundle b = new Bundle();
								b.putStringArray("pkg_names", packageNames);
								b.putInt("type", 2);
								svr.putExtras(b);
								context.startService(svr);
							}

							// tạo usagerecord cho package
							try {
								// A usage record is created only when the package has none yet. It
								// is seeded with the uid's current transmit and receive byte
								// totals from TrafficStats and zeros in the other counters.
								NetworkUsageDatabase
										.getInstance(context);
								int recordCount = NetworkUsageDatabase
										.countByPackage(packageNames[0]);

								if (recordCount == 0) {
									PackageManager pkm = context
											.getPackageManager();
									try {
										ApplicationInfo appInfo = pkm
												.getApplicationInfo(
														packageNames[0], 0);

										AppUsageRecord usageRecord = new AppUsageRecord(
												appInfo.uid,
												TrafficStats
														.getUidTxBytes(appInfo.uid),
												TrafficStats
														.getUidRxBytes(appInfo.uid),
												0, 0, 0, 0,
												packageNames[0], 0);
										NetworkUsageDatabase
												.insertRecord(usageRecord);
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}

								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (intent.getAction().equals(
						Intent.ACTION_PACKAGE_REPLACED)) {
					// Acts only when the replaced uid is the program's own. Then it restarts
					// AutoProtect and clears HAVE_NEW_VERSION. If that package is not installed,
					// the exception is only logged.
					try {
						ApplicationInfo app = packageManager
								.getApplicationInfo(context.getPackageName(), 0);
						if (app.uid == intent.getExtras().getInt(
								Intent.EXTRA_UID)) {
							context.startService(new Intent(context,
									AutoProtect.class));
							prefs = PreferenceManager
									.getDefaultSharedPreferences(context);
							boolean have_new_version = prefs.getBoolean(
									"HAVE_NEW_VERSION", false);
							// The flag is rewritten only when set, so an unset HAVE_NEW_VERSION
							// causes no write.
							if (have_new_version) {
								// xoa di ban ghi trong preference
								SharedPreferences.Editor editor = prefs
										.edit();
								editor.putBoolean("HAVE_NEW_VERSION",
										false);
								editor.commit();
							}
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				} else if (intent.getAction().equals(
						Intent.ACTION_MY_PACKAGE_REPLACED)) {
					// The own-package-replaced broadcast, resolved through myUid above, only
					// restarts AutoProtect.
					context.startService(new Intent(context,
							AutoProtect.class));
				}
			}
		}
	}
}
