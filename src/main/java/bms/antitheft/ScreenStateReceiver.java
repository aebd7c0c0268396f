package bms.antitheft;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScreenStateReceiver extends BroadcastReceiver {
	public static boolean lockScreenActive = false;
	public static boolean keyguardLocked = false;
	public static boolean screenOnEvent = false;

	public static long tenMinutesMillis = 10 * 60 * 1000;
	public static long oneHourMillis = 60 * 60 * 1000;
	public static Context appContext = null;
	/**
	 * Phone models matched by isExcludedModel().
	 */
	public static final String excludedModels[] = new String[] { "GT-I9300",
			"GT-I9305", "SGH-T999", "SCH-R530", "SCH-I535", "SPH-L710",
			"SHV-E210", "SGH-I747", "SGH-N064", "SGH-N035", "GT-I9308",
			"SCH-I939", "GT-I8190", "GT-N7100", "GT-N7102", "GT-N7105",
			"GT-N7108", "SCH-I605", "SCH-R950", "SGH-I317", "SGH-I317M",
			"SGH-T889", "SGH-T889V", "SPH-L900", "SCH-N719", "SGH-N025",
			"SHV-E250K", "SHV-E250L", "SHV-E250S" };

	public static boolean isExcludedModel() {
		boolean isExcluded = false;
		int size = excludedModels.length;
		String temp = Build.MODEL.toUpperCase(Locale.US);
		for (int i = 0; i < size; ++i) {
			if (temp.equals(excludedModels[i].toUpperCase(Locale.US))) {
				isExcluded = true;
				break;
			}
		}
		return isExcluded;
	}

	ActivityManager activityManager;
	KeyguardManager keyguardManager;

	private KeyguardMonitorTask unlockTask;
	int counter = 0;
	long lastScreenOnTime = 0;
	boolean unlockRequested = false;
	// Set reset interval to 5 minutes.
	// This is the time out interval after which the state/counter
	// is reset.
	long resetIntervalMs = 5 * 60 * 1000;

	public SharedPreferences prefs = null;
	public boolean pendingUnlock = false;
	public boolean screenLockSetting = false;
	int protectionTaskId = -1;

	public final void resetState() {
		unlockRequested = false;
		counter = 0;
	}

	@Override
	@TargetApi(16)
	public void onReceive(Context context, Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		screenLockSetting = prefs.getBoolean("ScreenLock", false);
		if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)
				&& screenLockSetting == true) {
			Calendar cal = Calendar.getInstance();
			long now = cal.getTimeInMillis();
			if ((now - lastScreenOnTime) > resetIntervalMs) {
				resetState();
			}
			if(appContext == null && context != null){
				appContext = context;
			}
			screenOnEvent = true;
			activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
			if (keyguardManager != null && activityManager != null) {
				keyguardLocked = keyguardManager.isKeyguardLocked()
						&& keyguardManager.isKeyguardSecure();

				// get list of running tasks to bring down/up protection screen
				// task
				
				List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
				
				if (!keyguardLocked) {
					resetState();
					// Protection screen task is known, move the first other task to front
					if (protectionTaskId != -1 && tasks != null) {
						for (int i = 0; i < tasks.size(); i++) {
							if (tasks.get(i).id != protectionTaskId) {
								activityManager.moveTaskToFront(tasks.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
								break;
							}
						}
					}
					// the re-check five seconds later runs on the main looper, not inside this broadcast
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						public void run() {
							keyguardLocked = keyguardManager.isKeyguardLocked()
									&& keyguardManager.isKeyguardSecure();
							if (!keyguardLocked) {
								return;
							}
							if (tasks != null) {
								for (int i = 0; i < tasks.size(); ++i) {
									if (tasks.get(i).topActivity
											.getClassName()
											.equals(ProtectionScreen.class.getName())) {
										protectionTaskId = tasks.get(i).id;
										break;
									} else {
										protectionTaskId = -1;
									}
								}
							}
							if (protectionTaskId == -1) {
								// Launch protection screen
								Intent protectionScreenIntent = new Intent(
										context.getApplicationContext(),
										ProtectionScreen.class);
								protectionScreenIntent
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
								context.getApplicationContext().startActivity(
										protectionScreenIntent);
							}
							lockScreenActive = true;
							unlockTask = new KeyguardMonitorTask(ScreenStateReceiver.this, (byte) 0);
							unlockTask.execute();
						}
					}, 5000);
					return;
				}

				if (keyguardLocked) {
					lockScreenActive = true;
					unlockTask = new KeyguardMonitorTask(this, (byte) 0);
					unlockTask.execute();
				} else {
					// Cancel any pending unblock
					if (unlockTask != null) {
						unlockTask.cancel(true);
					}
				}
			}
		} else {
			lockScreenActive = false;
			// Cancel any pending unblock
			if (unlockTask != null) {
				unlockTask.cancel(true);
			}
			// Reset state at screen off event also
			Calendar cal = Calendar.getInstance();
			long now = cal.getTimeInMillis();
			if ((now - lastScreenOnTime) > resetIntervalMs) {
				resetState();
			}
		}
	}
}
