/*
 * Scans the packages named in an intent's pkg_names array on the IntentService worker thread. The
 * path depends on the intent's type and on whether the display has shrunk since its height was
 * stored. Type 1 hands the packages to ScanProgressTask or opens AutoProtectScanActivity per
 * package. Type 2 runs scanPackages, which checks each package through PackageScanner, stores and
 * logs threats, shows a warning screen or notification, and writes a diary entry. The static
 * packageManager is shared by the instance path and the static helpers, which fill it lazily.
 */
package app.scan;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RemoteViews;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import app.main.SettingsObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScanUpdateBackgound extends IntentService {

	static PackageManager packageManager;
	Context context = null;
	/**
	 * Collects DetailRecord entries for one intent. It is cleared at the start of each
	 * onHandleIntent, so the diary gets only this batch.
	 */
	ArrayList scanResults = new ArrayList();
	static MalwareDatabase threatStore = null;
	SharedPreferences preferences = null;
	int scanType = 0;
	String[] pkgNames = {};
	boolean sdcardScanEnabled = true;

	public ScanUpdateBackgound() {
		super("ScanUpdateBackgound");
	}

	/**
	 * openAutoWarning decides, for a threat, between starting AutoWarningActivity directly and
	 * posting a notification that opens it.
	 */
	void scanPackages(Context context, boolean sdcardScanEnabled,
			String[] pkgNames, boolean openAutoWarning) {
		try {
			// The language index is refreshed from preferences so the LocalizedStrings lookups
			// below use the current choice.
			BkavApplication.languageIndex = PreferenceManager.getDefaultSharedPreferences(
					context.getApplicationContext()).getInt("language", 0);

			packageManager = context.getApplicationContext()
					.getPackageManager();
			if (packageManager == null || pkgNames == null
					|| pkgNames.length <= 0) {
				return;
			}

			SettingsObserver bpbUpdateObserver;
			// Any exception, such as getPackageInfo failing for an uninstalled package, jumps to
			// the outer catch and abandons both the remaining packages and the diary entry.
			for (int i = 0; i < pkgNames.length; i++) {
				if (pkgNames[i].equals(context.getPackageName())) {
					continue;
				}

				// Package info is fetched twice, once with permissions and once with signatures,
				// and both results are passed to the scanner.
				PackageInfo packageInfo = packageManager.getPackageInfo(
						pkgNames[i], PackageManager.GET_PERMISSIONS);
				PackageInfo packageInfo2 = packageManager.getPackageInfo(
						pkgNames[i], PackageManager.GET_SIGNATURES);

				if (packageInfo != null && packageInfo2 != null) {
					// For this one package name, a content observer is registered on a contacts
					// URI, watching descendants too.
					if (packageInfo.packageName.equals("bkav.bpb.main")) {
						bpbUpdateObserver = SettingsObserver
								.getInstance(context);
						if (bpbUpdateObserver != null) {
							context.getApplicationContext()
									.getContentResolver()
									.registerContentObserver(
											Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"),
											true, bpbUpdateObserver);
						}
					}

					ScanResult scanResult = PackageScanner.scanPackageAuto(
							context, packageInfo, packageInfo2,
							sdcardScanEnabled);
					// A negative status means no verdict, so the package is skipped and gets no
					// DetailRecord.
					if (scanResult.status < 0) {
						continue;
					}

					// A positive status is a threat. It is stored in MalwareDatabase with the
					// short hash, so showWarningNotification can later find it by package name.
					if (scanResult.status > 0) {
						String md5_short = ScanState
								.getFileHashPrefix(packageInfo.applicationInfo.sourceDir);
						// A missing database ends the whole scan here, so no diary entry is
						// written.
						if (MalwareDatabase.getInstance(context) == null) {
							return;
						}

						MalwareDatabase.insert(new MalwareRecord(pkgNames[i],
								scanResult.status,
								1, md5_short));

						if (openAutoWarning) {
							Intent autoWarningIntent = new Intent(context
									.getApplicationContext(),
									AutoWarningActivity.class);
							autoWarningIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
									| Intent.FLAG_ACTIVITY_NEW_TASK);
							autoWarningIntent.putExtra("type",
									scanResult.status);
							autoWarningIntent.putExtra("application_name",
									packageInfo.applicationInfo
											.loadLabel(packageManager));
							autoWarningIntent.putExtra("package_name",
									packageInfo.packageName);
							autoWarningIntent.putExtra("md5_short", md5_short);
							context.startActivity(autoWarningIntent);
						} else {
							String title = LocalizedStrings.dh[BkavApplication.languageIndex]
									+ packageInfo.applicationInfo
											.loadLabel(packageManager);
							String content = LocalizedStrings.dp[BkavApplication.languageIndex]
									+ " "
									+ packageInfo.applicationInfo
											.loadLabel(packageManager)
									+ " "
									+ LocalizedStrings.ai[BkavApplication.languageIndex];
							showWarningNotification(
									context.getApplicationContext(), title,
									content, packageInfo);
						}

						ScanState.startNotifyService(context
								.getApplicationContext());
						ScanLogDatabase scanLogDb = new ScanLogDatabase(
								context.getApplicationContext());
						scanLogDb.open();
						String fingerPrint = ScanState
								.readFileHash(packageInfo.applicationInfo.sourceDir);
						// The log entry uses category 3, a code of status plus 100 (status 6 gives
						// 106), and a detail string of package, version name and file hash joined
						// by a pipe.
						scanLogDb.insertLog(
								3,
								scanResult.status + 100,
								new Date().getTime(), pkgNames[i] + "|"
										+ packageInfo.versionName + "|"
										+ fingerPrint);
						scanLogDb.close();
					} else if (!packageInfo.packageName
							.equals(context.getPackageName())) {
						String title = LocalizedStrings.dh[BkavApplication.languageIndex]
								+ packageInfo.applicationInfo
										.loadLabel(packageManager);
						String content = LocalizedStrings.dp[BkavApplication.languageIndex]
								+ " "
								+ packageInfo.applicationInfo
										.loadLabel(packageManager)
								+ " "
								+ LocalizedStrings.di[BkavApplication.languageIndex];

						showWarningNotification(
								context.getApplicationContext(), title, content,
								packageInfo);
					}
					// Every package with status 0 or more is recorded for the diary, along with
					// its hash prefix.
					scanResults
							.add(new DetailRecord(packageInfo.applicationInfo
									.loadLabel(packageManager).toString(),
									scanResult.status, packageInfo.packageName,
									ScanState
											.getFileHashPrefix(packageInfo.applicationInfo.sourceDir)));
				}
			}

			// Diary type 3 is written only when at least one package produced a result.
			if (scanResults.size() <= 0
					|| VirusDiaryDb.getInstance(context) == null) {
				return;
			}
			VirusDiaryDb.insertDiary(Calendar.getInstance()
					.getTimeInMillis(), 3, scanResults.size(), scanResults);

		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.log("ScanUpdateBackgound::scanUpdatePackage::" + e.toString());
		}
	}

	/**
	 * Starts one AutoProtectScanActivity per package, skipping this app's own package. Each
	 * activity receives a single package name as a String under pkg_names, not the array the
	 * service itself reads.
	 */
	private static void launchScanActivities(Context context,
			String[] pkgNames) {
		BkavApplication.languageIndex = PreferenceManager.getDefaultSharedPreferences(
				context.getApplicationContext()).getInt("language", 0);

		if (packageManager == null) {
			packageManager = context.getApplicationContext()
					.getPackageManager();
		}

		if (packageManager == null || pkgNames == null
				|| pkgNames.length <= 0) {
			return;
		}

		for (int i = 0; i < pkgNames.length; i++) {
			if (pkgNames[i].equals(context.getPackageName())) {
				continue;
			}
			if (pkgNames[i].equals("bkav.bpb.main")) {
				SettingsObserver observer = SettingsObserver
						.getInstance(context
								.getApplicationContext());
				if (observer != null) {
					context.getContentResolver()
							.registerContentObserver(
									Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"),
									true, observer);
				}
			}

			Intent intent = new Intent(context,
					AutoProtectScanActivity.class);
			intent.putExtra("pkg_names", pkgNames[i]);
			intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		}
	}

	/**
	 * With no PackageInfo, the notification opens ScanDiary. With one, it opens
	 * AutoWarningActivity using the stored MalwareRecord, and nothing is posted when the package
	 * has no record.
	 */
	static void showWarningNotification(Context context, String title,
			String content, PackageInfo info) {
		PendingIntent contentIntent;
		if (info == null) {
			Intent intent = new Intent(context, ScanDiary.class);
			contentIntent = PendingIntent.getActivity(context, 0, intent,
					Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			if (threatStore == null) {
				threatStore = MalwareDatabase.getInstance(context);
			}

			if (packageManager == null) {
				packageManager = context.getApplicationContext()
						.getPackageManager();
			}
			// This lookup ties the notification to the insert done in scanPackages; a package that
			// was never stored returns early.
			MalwareRecord record = MalwareDatabase.findByPackage(info.packageName);
			if (record == null) {
				return;
			}
			
			Intent intent = new Intent(context, AutoWarningActivity.class);
			intent.putExtra("type", record.type);
			intent.putExtra("application_name",
					info.applicationInfo.loadLabel(packageManager));
			intent.putExtra("package_name", info.packageName);
			intent.putExtra("md5_short", record.md5);
			// The request code is the package name's hash, so each package gets its own
			// PendingIntent and packages do not share extras.
			contentIntent = PendingIntent.getActivity(context, info.packageName.hashCode(), intent,
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK
							| Intent.FLAG_ACTIVITY_NEW_TASK); 
		}

		android.support.v4.app.NotificationCompat.Builder mNotifyBuilder = new android.support.v4.app.NotificationCompat.Builder(context).setContentTitle(title)
				.setContentText(content).setSmallIcon(R.drawable.favicon); 

		mNotifyBuilder.setContentIntent(contentIntent);
    mNotifyBuilder.setAutoCancel(true);
		Notification notification = mNotifyBuilder.build();

		RemoteViews notifyView = null;
		// SDK_INT above 13 (API 14 and later) uses the notify layout; older devices use
		// notify_old_version.
		if (Build.VERSION.SDK_INT > 13) {
			notifyView = new RemoteViews(context.getPackageName(), R.layout.notify);
		} else {
			notifyView = new RemoteViews(context.getPackageName(),	R.layout.notify_old_version);
		}
		notifyView.setImageViewResource(R.id.imagenotify,	R.drawable.bkavb);
		notifyView.setTextViewText(R.id.texttitnotify, "Shield Suite");
		notifyView.setTextViewText(R.id.textnotify, content);
		
		// The custom RemoteViews replaces the builder's default content view, and contentIntent is
		// set again on the built object.
		notification.contentView = notifyView;
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;

		// This uses the same hash as the PendingIntent, so a later warning for the same package
		// replaces the earlier notification instead of adding another.
		int requestId = info == null ? generateNotificationId() : info.packageName.hashCode();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(requestId, notification);

		AppUtils.notifyTitle = "Version 3.0.10.43";
		AppUtils.refreshNotification(context, ScanDiary.class);
  }
	
  /**
   * Derives an id from the current minute and second, in the range 0 to 3599; at 12:34:56 it gives
   * 34*60+56 = 2096. Calls at the same minute and second of different hours get the same id and
   * replace each other. 1411 is used if Calendar throws.
   */
  private static int generateNotificationId() {
		int requestId = 1411;
		try {
			Calendar calendar = Calendar.getInstance();
			requestId = calendar.get(Calendar.MINUTE)
					* 60 + calendar.get(Calendar.SECOND);
		} catch (Exception e) {
			e.printStackTrace();
		}
  
		return requestId;
  }

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// The service instance can handle several intents in sequence, so results from the
			// previous one are dropped first.
			if (scanResults != null) {
				scanResults.clear();
			}
			context = getApplicationContext();
			pkgNames = intent.getStringArrayExtra("pkg_names");
			scanType = intent.getIntExtra("type", 0);

			if (pkgNames == null || pkgNames.length == 0) {
				return;
			}

			if (preferences == null) {
				preferences = PreferenceManager
						.getDefaultSharedPreferences(context);
			}
			// Defaults to true when the sdcardScanCheckBox preference was never set.
			sdcardScanEnabled = preferences.getBoolean(
					"sdcardScanCheckBox", true);

			packageManager = context.getApplicationContext()
					.getPackageManager();

			context = getApplicationContext();
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			WindowManager wm = (WindowManager) context.getSystemService("window");
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			
			int screenHeightPixels = metrics.heightPixels;
			// A stored 0 means no height was saved, which counts as not reduced. For example, a
			// stored 1920 with a current 1080 sets screenReduced.
			int i = preferences.getInt("screen_default_display_metric", 0);
			// The stored default display height is larger than the current one
			boolean screenReduced = false;
			if (i != 0) {
				if (i > screenHeightPixels) {
					screenReduced = true;
				}
			}

			// On a reduced display, type 1 runs ScanProgressTask and type 2 scans with
			// notifications only. Otherwise, type 1 opens one scan activity per package and type 2
			// scans with warning screens. Other types do nothing.
			if (screenReduced) {
				if (scanType == 1) {
					ScanProgressTask backgroundTask = new ScanProgressTask(this, context, sdcardScanEnabled);
					backgroundTask.execute(pkgNames);
				} else if (scanType == 2) {
					scanPackages(context, sdcardScanEnabled, pkgNames, false);
				}
			} else {
				if (scanType == 1) {
					launchScanActivities(context, pkgNames);
				} else if (scanType == 2) {
					scanPackages(context, sdcardScanEnabled, pkgNames, true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
