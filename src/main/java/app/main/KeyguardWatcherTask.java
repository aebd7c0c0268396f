package app.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import bms.antitheft.ProtectionScreen;

import java.util.List;

/**
 * Keyguard watcher for the models served by ScreenStateReceiver2: while the keyguard is shown
 * (inKeyguardRestrictedInputMode, secure or not), keeps the protection screen in front of any
 * other task except the emergency dialer and a call in progress.
 */
final class KeyguardWatcherTask extends AsyncTask {
    final AutoProtect protect;

    private KeyguardWatcherTask(AutoProtect protect) {
        super();
        this.protect = protect;
    }

    KeyguardWatcherTask(AutoProtect protect, byte b) {
        this(protect);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        Context context = AutoProtect.appContext;
        Intent intent = new Intent(context.getApplicationContext(), ProtectionScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
        context.getApplicationContext().startActivity(intent);
        super.onProgressUpdate(values);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        while (AutoProtect.keyguardLocked) {
            AutoProtect.keyguardLocked = protect.keyguardManager.inKeyguardRestrictedInputMode();
            if (!AutoProtect.keyguardLocked || protect.activityManager == null) {
                break;
            }
            List<ActivityManager.RunningTaskInfo> tasks = protect.activityManager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                String currentActivity = tasks.get(0).topActivity.getClassName();
                if (!currentActivity.equals(ProtectionScreen.class.getName())
                    && !currentActivity.equals("com.android.phone.EmergencyDialer")
                    && !currentActivity.equals("com.android.phone.EmergencyOutgoingCallBroadcaster")
                    && !currentActivity.equals("com.android.phone.InCallScreen")) {
                    publishProgress(new String[]{"ACME PROTECTION"});
                }
            }
            SystemClock.sleep(1000);
        }
        return null;
    }
}
