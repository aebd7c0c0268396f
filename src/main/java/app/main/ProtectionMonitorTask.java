/*
 * While the keyguard is secure and locked and no screen-on event is flagged, this task loops in
 * the background watching the foreground task. After an unlock attempt has been recorded, it
 * brings the ProtectionScreen task back to the front whenever another app comes up. It shares
 * keyguardLocked, protectionTaskId, failCount, lastCheckTime, checkInterval and unlockRequested
 * with AutoProtect. Opening the emergency dialer while locked counts as an attempt. The first
 * attempt sets a five-minute interval, and attempts repeated within the short interval raise
 * failCount, switching to the hour interval from the third one. publishProgress hands off to the
 * UI thread, which finds ProtectionScreen's task or starts it again.
 */
package app.main;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;

import bms.antitheft.ProtectionScreen;
import bms.antitheft.ScreenStateReceiver;

import java.util.Calendar;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
final class ProtectionMonitorTask extends AsyncTask {
    final AutoProtect protect;

    private ProtectionMonitorTask(AutoProtect protect) {
        super();
        this.protect = protect;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    ProtectionMonitorTask(AutoProtect protect, byte b) {
        this(protect);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onProgressUpdate(Object... values) {
        // publishProgress is always called here with a String[], so the varargs array is that same
        // array and the cast holds.
        String[] strings = (String[]) values;

        // protectionTaskId becomes the id of the first task whose top activity is
        // ProtectionScreen, or -1 if no task matches. An empty list leaves the id unchanged.
        List<ActivityManager.RunningTaskInfo> list = protect.activityManager.getRunningTasks(Integer.MAX_VALUE);
        if (list != null) {
            for (int i = 0, length = list.size(); i < length; i++) {
                if (list.get(i).topActivity.getClassName().equals(ProtectionScreen.class.getName())) {
                    protect.protectionTaskId = list.get(i).id;
                    break;
                }
                else {
                    protect.protectionTaskId = -1;
                    continue;
                }
            }
        }

        Context context = AutoProtect.appContext;
        // With no protection task found, ProtectionScreen is started from the application context,
        // which requires FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP reuses an instance already on top.
        if (protect.protectionTaskId == -1) {
            Intent intent = new Intent(context.getApplicationContext(), ProtectionScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
            context.getApplicationContext().startActivity(intent);
        }

        super.onProgressUpdate(strings);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        boolean emergencyDialerOpen = false;
        while (AutoProtect.keyguardLocked && !ScreenStateReceiver.screenOnEvent) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Once more than checkInterval has passed since the last recorded attempt, the unlock
            // state is reset.
            if (currentTime - protect.lastCheckTime > protect.checkInterval) {
                protect.resetUnlockState();
            }

            // This is recomputed on every pass, so the loop condition sees the current keyguard
            // state.
            AutoProtect.keyguardLocked = protect.keyguardManager.inKeyguardRestrictedInputMode() && protect.keyguardManager.isKeyguardSecure();
            // Without an activity manager the loop cannot inspect tasks, so it stops and the task
            // ends.
            if (protect.activityManager == null) {
                break;
            }
            List<ActivityManager.RunningTaskInfo> taskList = protect.activityManager.getRunningTasks(Integer.MAX_VALUE);

            // Keyguard no longer locked: step back, wait and re-check before showing the protection screen again
            if (!AutoProtect.keyguardLocked && !ScreenStateReceiver.screenOnEvent) {
                protect.resetUnlockState();

                // When a protection task is known, the first task in the list with a different id
                // is brought forward and the background work ends.
                if (protect.protectionTaskId != -1) {
                    for (int i = 0, length = taskList.size(); i < length; i++) {
                        if (taskList.get(i).id != protect.protectionTaskId) {
                            protect.activityManager.moveTaskToFront(taskList.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                            return null;
                        }
                    }
                }

                // Waits five seconds and checks again; if the keyguard is still unlocked the task
                // ends, otherwise the UI thread is asked to restore ProtectionScreen.
                SystemClock.sleep(5000);
                AutoProtect.keyguardLocked = (protect.keyguardManager.isKeyguardLocked() && protect.keyguardManager.isKeyguardSecure());
                if (AutoProtect.keyguardLocked == false) {
                    return null;
                }

                publishProgress(new String[]{"ACME PROTECTION"});
            }

            // A count of 1 returns the foreground task, since the list is ordered most recent
            // first.
            ActivityManager.RunningTaskInfo currentTask = protect.activityManager.getRunningTasks(1).get(0);
            String currentActivity = currentTask.topActivity.getClassName();
            // Emergency calls, the in-call screen, ProtectionScreen, BMSActivity and the group
            // detail screen are left alone. Any other foreground activity is covered by the
            // protection task, but only after an unlock attempt has been recorded.
            if (currentActivity != null
                && !currentActivity.equals("com.android.phone.EmergencyOutgoingCallBroadcaster")
                && !currentActivity.equals(ProtectionScreen.class.getName())
                && !currentActivity.equals("com.android.phone.EmergencyDialer")
                && !currentActivity.equals("com.android.contacts.activities.GroupDetailActivity")
                && !currentActivity.equals("com.android.phone.InCallScreen")
                && !currentActivity.equals(BMSActivity.class.getName())
                && protect.unlockRequested == true
                && protect.protectionTaskId != -1) {
                protect.activityManager.moveTaskToFront(protect.protectionTaskId, ActivityManager.MOVE_TASK_WITH_HOME);
            }

            if (currentActivity != null && currentActivity.equals("com.android.phone.EmergencyDialer")) {
                // A half-second pause comes before asking the UI thread to restore
                // ProtectionScreen.
                SystemClock.sleep(500);
                publishProgress(new String[]{"ACME PROTECTION"});
                // emergencyDialerOpen holds whether the dialer was on top during the previous
                // pass, so one continuous stay in the dialer counts only once.
                if (emergencyDialerOpen) {
                    // this opening of the emergency dialer has already been counted
                } else if (protect.failCount > 0) {
                    long checkTime = Calendar.getInstance().getTimeInMillis();
                    // An attempt counts only when the previous one lies within
                    // AutoProtect.shortInterval of this pass's start time. For example, failCount
                    // 2 becomes 3, which switches checkInterval to hourInterval.
                    if (currentTime - protect.lastCheckTime < AutoProtect.shortInterval) {
                        protect.failCount += 1;
                        if (protect.failCount >= 3) {
                            protect.checkInterval = AutoProtect.hourInterval;
                        }
                        AutoProtect.notifyProtectionStart(protect);
                        protect.lastCheckTime = checkTime;
                    }
                }
                else {
                    // On the first attempt, failCount is set to 1, unlocking is marked as
                    // requested and checkInterval is set to 300000 ms, which is five minutes.
                    Calendar calendar = Calendar.getInstance();
                    protect.failCount = 1;
                    protect.lastCheckTime = calendar.getTimeInMillis();
                    protect.unlockRequested = true;
                    protect.checkInterval = 300000L;
                }
            }

            // This is set after the dialer handling so the next pass can tell a continued stay
            // from a new opening.
            emergencyDialerOpen = currentActivity != null && currentActivity.equals("com.android.phone.EmergencyDialer");

            if (currentActivity != null && currentActivity.equals("com.android.contacts.activities.GroupDetailActivity")) {
                taskList = protect.activityManager.getRunningTasks(Integer.MAX_VALUE);
                // With screen lock enabled, the second task in the list, the next most recent one,
                // is brought in front of the group detail screen.
                if (taskList.size() > 1) {
                    if (protect.screenLockEnabled) {
                        protect.activityManager.moveTaskToFront(taskList.get(1).id, ActivityManager.MOVE_TASK_WITH_HOME);
                    }
                }
            }
        }

        // This is reached once the keyguard is no longer locked or a screen-on event is flagged.
        return null;
    }
}
