package bms.netusage;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import bms.privacy.Privacy;

import java.util.List;

// save state of network usage and notify when an application hits a usage level
public final class NetworkUsageNotifier implements Runnable {

    private static Object lock;
    private int saveState;
    private Context context;

    public NetworkUsageNotifier(Context context, int saveState) {
        this.context = context;
        this.saveState = saveState;
        lock = new Object();
    }

    @Override
    public final void run() {

        synchronized (lock) {
            SharedPreferences preferences = context.getSharedPreferences("save_state",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            int currentState = preferences.getInt("save_state", 0);

            if (currentState > 0) {
                if (saveState == 1
                        && currentState == 2) {
                    showUsageNotification(1);
                }
                if (saveState == 1
                        && currentState == 3) {
                    showUsageNotification(0);
                }
                if (saveState == 2
                        && currentState == 3) {
                    showUsageNotification(0);
                }
                if (saveState == 3
                        && currentState == 2) {
                    showUsageNotification(1);
                }
            }

            editor.putInt("save_state", saveState);
            editor.commit();
        }
    }

    /**
     * update data usage of application to database. create notification if
     * usage hit to level of package.
     *
     * @param state 0 to add traffic to 3G counters, otherwise to wifi counters
     */
    @SuppressLint("NewApi")
    private void showUsageNotification(int state) {

        try {
            NetworkUsageDatabase.getInstance(context);
            List<AppUsageRecord> list = null;
            list = NetworkUsageDatabase.listByTotal();

            if (list != null && list.size() > 0) {
                int uid;
                for (AppUsageRecord appUsageRecord : list) {
                    if (appUsageRecord == null)
                        continue;

                    uid = appUsageRecord.uid;
                    if (state == 0) {
                        appUsageRecord.now3GTx = (appUsageRecord.now3GTx + (TrafficStats.getUidTxBytes(uid) - appUsageRecord.prevTx));
                        appUsageRecord.prevTx = TrafficStats.getUidTxBytes(uid);
                        appUsageRecord.now3GRx = (appUsageRecord.now3GRx + (TrafficStats.getUidRxBytes(uid) - appUsageRecord.prevRx));
                        appUsageRecord.prevRx = TrafficStats.getUidRxBytes(uid);
                    } else {
                        appUsageRecord.nowWifiTx = (appUsageRecord.nowWifiTx + (TrafficStats.getUidTxBytes(uid) - appUsageRecord.prevTx));
                        appUsageRecord.prevTx = TrafficStats.getUidTxBytes(uid);
                        appUsageRecord.nowWifiRx = (appUsageRecord.nowWifiRx + (TrafficStats.getUidRxBytes(uid) - appUsageRecord.prevRx));
                        appUsageRecord.prevRx = TrafficStats.getUidRxBytes(uid);
                    }

                    NetworkUsageDatabase.updateRecord(appUsageRecord);
                }
            }

            NotificationState notificationState = new NotificationState(context);
            // puts the status bar notification
            NetworkUsageDatabase.getInstance(notificationState.context);
            notificationState.usage = NetworkUsageDatabase.findRecordToUpgrade();
            if (notificationState.usage == null) {
                return;
            }

            try {
                PackageManager packageManager = notificationState.context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        notificationState.usage.packageName, 0);
                String packageName = packageInfo.applicationInfo.loadLabel(packageManager)
                        .toString();
                String message = LocalizedStrings.warningPrefixes[BkavApplication.languageIndex]
                        + packageName
                        + LocalizedStrings.networkTrafficWarnings[BkavApplication.languageIndex];

                notificationState.prefs = PreferenceManager
                        .getDefaultSharedPreferences(notificationState.context);
                notificationState.editor = notificationState.prefs.edit();
                // set type of screen to show in privacy
                notificationState.editor.putInt("type_show",
                        7);

                if (notificationState.prefs.getInt("LoginOk", 0)
                        > 0) {
                    notificationState.editor.putInt("LoginOk",
                            2);
                    notificationState.editor.commit();
                }
                notificationState.editor.commit();

                Intent notificationIntent = new Intent(notificationState.context, Privacy.class);

                PendingIntent contentIntent = PendingIntent.getActivity(notificationState.context,
                        0, notificationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationCompat.Builder nb = new NotificationCompat.Builder(
                        notificationState.context)
                        .setContentTitle("Safeguard Suite")
                        .setSmallIcon(R.drawable.networkusage_notify);
                nb.setContentIntent(contentIntent);

                Notification notification = nb.build();
                // customize notification
                RemoteViews expandView;
                if (Build.VERSION.SDK_INT > 13) {
                    expandView = new RemoteViews(notificationState.context.getPackageName(),
                            R.layout.notify);
                } else {
                    expandView = new RemoteViews(notificationState.context.getPackageName(),
                            R.layout.notify_old_version);
                }
                expandView.setImageViewResource(R.id.imagenotify,
                        R.drawable.networkusage_notify);
                expandView.setTextViewText(R.id.texttitnotify,
                        "Safeguard Suite");
                expandView.setTextViewText(R.id.textnotify, message);
                notification.contentView = expandView;

                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationState.notificationManager =
                        (NotificationManager) notificationState.context
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationState.notificationManager.notify(19911,
                        notification);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // not need to process exception in this case
        }

    }
}
