/*
 * When the toggle becomes checked, stores "SchedulerScan" as 1, cancels the activity's own scan
 * alarm if it holds one, unchecks the daily and weekly radios, and cancels any alarm aimed at
 * ScheduleScanReceiver. Unchecking does nothing.
 */
package app.main;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import app.scan.ScheduleScanReceiver;

//OnCheckedChangeListener for toggle-button in schedule scan
public final class ScheduleScanToggleListener implements CompoundButton.OnCheckedChangeListener {

    final BMSActivity activity;

    public ScheduleScanToggleListener(final BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(16)
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            activity.prefsEditor.putInt("SchedulerScan", 1);
            activity.prefsEditor.commit();
            
            if (activity.alarmManager != null && activity.scanAlarmIntent != null) {
            	activity.alarmManager.cancel(activity.scanAlarmIntent);
            }
            
            // Remove Remainer Scanning Mode
            activity.dailyScheduleRadio.setChecked(false);
            // Remove Custom Scanning Mode
            activity.weeklyScheduleRadio.setChecked(false);
            
            Intent intent = new Intent(activity.getApplicationContext(), ScheduleScanReceiver.class);
            // A new PendingIntent for ScheduleScanReceiver is built only to cancel with:
            // AlarmManager.cancel removes alarms whose intent matches it by Intent.filterEquals,
            // even when scanAlarmIntent was null.
            PendingIntent sender = PendingIntent.getBroadcast(activity.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
            
            AlarmManager am = (AlarmManager) activity.getApplicationContext().getSystemService(
                Context.ALARM_SERVICE);
            
            // Cancel alarms
            am.cancel(sender);
        }
    }
}
