package bms.antitheft;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;

import app.main.BMSActivity;

import java.util.Calendar;
import java.util.List;

/**
 * While the secure keyguard is locked, keeps the protection screen in front of any other task
 * except the emergency dialer, a call in progress and the program itself. Opening the emergency
 * dialer counts as an unlock try: after three within ten minutes the state is kept for an hour
 * instead of five minutes.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
final class KeyguardMonitorTask extends AsyncTask {
    final ScreenStateReceiver receiver;

    private KeyguardMonitorTask(ScreenStateReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    KeyguardMonitorTask(ScreenStateReceiver receiver, byte b) {
        this(receiver);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        List<ActivityManager.RunningTaskInfo> list = receiver.activityManager.getRunningTasks(Integer.MAX_VALUE);
        if (list != null) {
            for (int i = 0, length = list.size(); i < length; i++) {
                if (list.get(i).topActivity.getClassName().equals(ProtectionScreen.class.getName())) {
                    receiver.protectionTaskId = list.get(i).id;
                    break;
                } else {
                    receiver.protectionTaskId = -1;
                }
            }
        }

        Context context = ScreenStateReceiver.appContext;
        if (receiver.protectionTaskId == -1) {
            Intent intent = new Intent(context.getApplicationContext(), ProtectionScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
            context.getApplicationContext().startActivity(intent);
        }

        super.onProgressUpdate(values);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        boolean emergencyDialerOpen = false;
        while (ScreenStateReceiver.keyguardLocked && !isCancelled()) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - receiver.lastScreenOnTime > receiver.resetIntervalMs) {
                receiver.resetState();
            }

            ScreenStateReceiver.keyguardLocked = receiver.keyguardManager.isKeyguardLocked() && receiver.keyguardManager.isKeyguardSecure();
            if (receiver.activityManager == null) {
                break;
            }
            List<ActivityManager.RunningTaskInfo> taskList = receiver.activityManager.getRunningTasks(Integer.MAX_VALUE);

            // Keyguard no longer locked: step back, wait and re-check before showing the protection screen again
            if (!ScreenStateReceiver.keyguardLocked) {
                receiver.resetState();

                if (receiver.protectionTaskId != -1) {
                    for (int i = 0, length = taskList.size(); i < length; i++) {
                        if (taskList.get(i).id != receiver.protectionTaskId) {
                            receiver.activityManager.moveTaskToFront(taskList.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                            return null;
                        }
                    }
                }

                SystemClock.sleep(5000);
                ScreenStateReceiver.keyguardLocked = receiver.keyguardManager.isKeyguardLocked() && receiver.keyguardManager.isKeyguardSecure();
                if (!ScreenStateReceiver.keyguardLocked) {
                    return null;
                }

                publishProgress(new String[]{"PROTECTION"});
            }

            ActivityManager.RunningTaskInfo currentTask = receiver.activityManager.getRunningTasks(1).get(0);
            String currentActivity = currentTask.topActivity.getClassName();
            if (currentActivity != null
                && !currentActivity.equals("com.android.phone.EmergencyOutgoingCallBroadcaster")
                && !currentActivity.equals(ProtectionScreen.class.getName())
                && !currentActivity.equals("com.android.phone.EmergencyDialer")
                && !currentActivity.equals("com.android.contacts.activities.GroupDetailActivity")
                && !currentActivity.equals("com.android.phone.InCallScreen")
                && !currentActivity.equals(BMSActivity.class.getName())
                && receiver.unlockRequested
                && receiver.protectionTaskId != -1) {
                receiver.activityManager.moveTaskToFront(receiver.protectionTaskId, ActivityManager.MOVE_TASK_WITH_HOME);
            }

            if (currentActivity != null && currentActivity.equals("com.android.phone.EmergencyDialer")) {
                SystemClock.sleep(500);
                publishProgress(new String[]{"PROTECTION"});
                long checkTime = Calendar.getInstance().getTimeInMillis();
                if (emergencyDialerOpen) {
                    // this opening of the emergency dialer has already been counted
                } else if (receiver.counter > 0) {
                    if (currentTime - receiver.lastScreenOnTime < ScreenStateReceiver.tenMinutesMillis) {
                        receiver.counter += 1;
                        if (receiver.counter >= 3) {
                            receiver.resetIntervalMs = ScreenStateReceiver.oneHourMillis;
                        }
                        receiver.lastScreenOnTime = checkTime;
                    }
                } else {
                    receiver.counter = 1;
                    receiver.lastScreenOnTime = checkTime;
                    receiver.unlockRequested = true;
                    receiver.resetIntervalMs = 5 * 60 * 1000;
                }
            }

            emergencyDialerOpen = currentActivity != null && currentActivity.equals("com.android.phone.EmergencyDialer");

            if (currentActivity != null && currentActivity.equals("com.android.contacts.activities.GroupDetailActivity")) {
                taskList = receiver.activityManager.getRunningTasks(Integer.MAX_VALUE);
                if (taskList.size() > 1 && receiver.screenLockSetting) {
                    receiver.activityManager.moveTaskToFront(taskList.get(1).id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
            }
            SystemClock.sleep(500);
        }

        return null;
    }
}
