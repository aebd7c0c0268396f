/*
 * Watches window changes through accessibility events to spot adware. When a window containing a
 * direct WebView child comes from a package other than the one recorded before, the package is
 * checked against a known adware list. A match that is not in the foreground raises a warning
 * unless it was flagged within the last three minutes. An unknown package is scanned in a
 * background task. handleAdwareDetected shows the warning and writes the detection to the diary,
 * recent-detection and scan-log stores. Connection and interruption record in preferences whether
 * the service is running.
 */
package app.main;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.scan.AdwareDatabase;
import app.scan.AutoWarningActivity;
import app.scan.DetailRecord;
import app.scan.ScanState;
import app.scan.VirusDiaryDb;
import app.scan.VirusRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BMSAccessibilityService extends AccessibilityService {

	public static boolean isServiceActive = false;

	AdwareDatabase scanHelper;
	Context appContext;
	/**
	 * Static, so one flag is shared by all instances; it is cleared after a single back action.
	 */
	static boolean isScanPending = false;

	SharedPreferences preferences = null;
	AccessibilityNodeInfo sourceNodeInfo = null;
	/**
	 * Carries the last seen package name between events and is the value written back to
	 * preferences.
	 */
	String pName = "";

	AccessibilityNodeInfoCompat accessibility = null;

	static long lastForegroundCheck = 0;

	@Override
	@TargetApi(16)
	public void onAccessibilityEvent(AccessibilityEvent event) {

		// Any exception while handling an event is printed and dropped, so one bad event never
		// stops the service.
		try {

			/**
			 * Viber window handling
			 */
			if (android.os.Build.VERSION.SDK_INT >= 14) {
				sourceNodeInfo = event.getSource();

				if (sourceNodeInfo != null) {
					pName = sourceNodeInfo.getPackageName().toString();

					preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

					if (preferences.getBoolean("active", false)) {
						// The back action fires only when "active" is set, the source belongs to
						// this one hard-coded package, and a scan is pending.
						if (pName.equals("com.viber.voip")) {
							if (isScanPending) {
								isScanPending = false;
								performGlobalAction(GLOBAL_ACTION_BACK);

							}

						}

					}

				}
			}

			/**
			 * Anti Adware
			 */
			if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {

				if (android.os.Build.VERSION.SDK_INT >= 14) {

					if (preferences == null)
						preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

					String recentPackageName = preferences.getString("recent_packagename_of_topstack", "");
					// pName starts as the previously recorded package, so when the event has no
					// source the same value is written back in the finally block.
					pName = recentPackageName;

					try {

						sourceNodeInfo = event.getSource();
						if (sourceNodeInfo != null) {
							pName = sourceNodeInfo.getPackageName().toString();
							int i = sourceNodeInfo.getChildCount();
							boolean check = false;
							// Only direct children are checked for a WebView; deeper ones are not
							// found.
							for (int j = 0; j < i; j++) {
								AccessibilityNodeInfo childNode = sourceNodeInfo.getChild(j);
								if ((childNode != null)) {
									if (childNode.getClassName().toString().contains("android.webkit.WebView")) {
										check = true;
									}
									childNode.recycle();
								}
							}
							// All three are required: a previous package was recorded, a WebView
							// child was found, and the window now belongs to a different package.
							if ((recentPackageName.length() > 0) && (check) && (!recentPackageName.equals(pName))) {

								if (scanHelper == null) {
									scanHelper = AdwareDatabase.getInstance(getApplicationContext());
								}
								VirusRecord entry = AdwareDatabase.findAdware(pName); 
								if (entry != null) {
									// A package whose activity is on top is skipped; see
									// isActivityInForeground for when that returns true.
									if (!isActivityInForeground(getApplicationContext(), pName)) {
										
										if (AdwareDatabase.recentExists(entry.name)) { 	
											long time = AdwareDatabase.getLastDetectTime(entry.name); 
											Log.e("TIME","" + entry.name + "-" + String.valueOf(time));
											// 180000 ms is three minutes, so a package flagged
											// within the last three minutes raises no new warning.
											if ((System.currentTimeMillis() - time) > 180000L) {
												handleAdwareDetected(entry);
											}
										} else {
											Log.e("TIME", entry.name + "-0");
											handleAdwareDetected(entry);
										}

									}

								} else {

									// Packages missing from the adware list are scanned
									// asynchronously rather than alerted at once.
									PackageScanTask task = new PackageScanTask(this);
									task.execute(new String[] { pName });
								}
							}
							sourceNodeInfo.getContentDescription();
							sourceNodeInfo.recycle();
							sourceNodeInfo = null;

						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {

						// The finally block records the current package even after an exception,
						// so the next event compares against it.
						preferences.edit().putString("recent_packagename_of_topstack", pName).commit();

					}
				} else {
					// Before API 14 only the package name is read; no adware check runs.
					AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
					accessibility=record.getSource();
					
					if(accessibility!=null){
						
							 pName=accessibility.getPackageName().toString();
							 accessibility.recycle();
						
					}
				
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Shows the warning activity, starts the notify service and records the detection in three
	 * stores. A failed package lookup, for example if the package is gone, stops every later step;
	 * diary insertion errors are swallowed on their own.
	 */
	public final void handleAdwareDetected(VirusRecord entry) {
		if (appContext == null) {
			appContext = getApplicationContext();
		}
		PackageManager pm = appContext.getPackageManager();
		try {

			ApplicationInfo ai = pm.getApplicationInfo(entry.name, 0);
			String sourceDir = ai.sourceDir;
			PackageInfo pInfo = pm.getPackageInfo(entry.name, 0);
			String md5Short = ScanState.getFileHashPrefix(sourceDir);

			Intent alertIntent = new Intent(appContext.getApplicationContext(), AutoWarningActivity.class);
			alertIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
			alertIntent.putExtra("type", 14);
			alertIntent.putExtra("application_name", entry.category);
			alertIntent.putExtra("package_name", entry.name);
			alertIntent.putExtra("md5_short", md5Short);
			appContext.getApplicationContext().startActivity(alertIntent);

			ScanState.startNotifyService(appContext.getApplicationContext());

			// The diary entry holds this single record, so the count passed is 1.
			DetailRecord record = new DetailRecord(entry.category, 14, entry.name, ScanState.getFileHashPrefix(sourceDir));
			ArrayList<DetailRecord> records = new ArrayList<>();
			records.add(record);
			VirusDiaryDb.getInstance(getApplicationContext());
			try {
				VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 3, records.size(), records);
			} catch (Exception e) {
			} // insert log for virus
			AdwareDatabase.getInstance(appContext);
			// Inserting or refreshing the recent entry is what feeds the three-minute check in
			// onAccessibilityEvent.
			if (!AdwareDatabase.recentExists(entry.name)) {
				Log.e("UPDATE", entry.name + "CHUA TON TAI");
				AdwareDatabase.insertRecent(entry);

			} else {
				AdwareDatabase.updateRecent(entry);

				Log.e("UPDATE", entry.name + "DA TON TAI");
			}
			
			// record the detection in the scan log
			ScanLogDatabase scanLogDatabase = new ScanLogDatabase(appContext.getApplicationContext());
			scanLogDatabase.open();
			String inLog2 = ScanState.readFileHash(sourceDir);
			// The log text joins package name, version name and file hash with "|".
			scanLogDatabase.insertLog(3, 114, new Date().getTime(), "" + entry.name + "|" + pInfo.versionName + "|" + inLog2);
			scanLogDatabase.close();

		} catch (Exception e) {
			e.printStackTrace();

			AppUtils.log("LOG::BMSAccessibilityService::displayAdwareNotify()::Exception = "+e.toString());
		}
	}
	
	
	/**
	 * Returns true when the top activity's class is one the package declares, and also whenever
	 * the top activity, package info or activity list is unavailable; returns false on no match or
	 * on any exception.
	 */
	static boolean isActivityInForeground(Context context, String packageName) {
		try {
			String topActivityName = ""; 

			// From API 21 on the name stays empty, so the method returns true before looking at
			// the package.
			if (android.os.Build.VERSION.SDK_INT < 21) {
				ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); 
				List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

				ComponentName componentInfo = taskInfo.get(0).topActivity;
				topActivityName = componentInfo.getClassName();
			}
			
			if(topActivityName==null || topActivityName.length()==0) return true;
		 

			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			if(packageInfo==null) return true;
			ActivityInfo[] listOfActivities = packageInfo.activities;
			if(listOfActivities==null || listOfActivities.length==0) return true;

			for (int i = 0; i < listOfActivities.length; i++) {
				
				ActivityInfo activityInfo = listOfActivities[i]; 
				String actName = activityInfo.name; 
				if(actName!=null && actName.length()!=0)
				{
					if (actName.equals(topActivityName)) {
						
						return true;
					}
				}
				
			} 

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Records in preferences that the service is no longer running; onServiceConnected sets the
	 * same flag back to true.
	 */
	@Override
	public void onInterrupt() {
		SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		prefEditor.putBoolean("BMS_ACCESSIBILITY_STARTED", false);
		prefEditor.commit();

	}

	@Override
	@TargetApi(14)
	protected void onServiceConnected() {
		SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		prefEditor.putBoolean("BMS_ACCESSIBILITY_STARTED", true);
		prefEditor.commit();

		Log.e("NotificationDetectionService", "onServiceConnected()");
		AccessibilityServiceInfo info = new AccessibilityServiceInfo();
		// Only window-state and notification-state events are delivered; notificationTimeout is
		// 100 ms.
		info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED | AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
		info.notificationTimeout = 100;

		setServiceInfo(info);

	}
}
