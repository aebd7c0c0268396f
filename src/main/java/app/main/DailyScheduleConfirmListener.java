/*
 * Confirms the daily scan schedule. It reads the daily time saved by DailyTimeChangedListener, or
 * falls back to the current time, and shows it in the activity. It stores the next run time and
 * sets scan mode 2, then replaces any existing scan alarm with one that repeats every 24 hours and
 * fires ScheduleScanReceiver.
 */
package app.main;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.scan.ScanState;
import app.scan.ScheduleScanReceiver;

import java.util.Calendar;

final class DailyScheduleConfirmListener implements View.OnClickListener {
	final BMSActivity activity;
	private final AlertDialog alert;
	
	DailyScheduleConfirmListener(BMSActivity activity, AlertDialog alert) {
		super();
		this.activity = activity;
		this.alert = alert;
	}

	@Override
	public final void onClick(View v) {
		// The preferences and editor are created lazily here because the activity's fields may
		// still be null when this dialog is used.
		if(this.activity.prefs == null) {
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			this.activity.prefsEditor = this.activity.prefs.edit();
		}	
		// SchedulerDaily holds minutes since midnight. A value of -1 means no time has been picked
		// yet.
		int defaultTime = this.activity.prefs.getInt("SchedulerDaily", -1);
		
		// Integer division truncates toward zero. For example, -1 gives hour 0 and minute -1,
		// which fails the check below, while 510 gives hour 8 and minute 30.
		int hour = (int) (defaultTime / 60);
		int minute = defaultTime - hour * 60;
		
		if(minute >= 0 && hour >= 0) {
			this.activity.dailyScheduleHourText.setText(BMSActivity.formatTime(hour, minute));
			this.activity.prefsEditor.putString("textview_daily_hour", BMSActivity.formatTime(hour, minute));
		} else {
			// With no saved time, the current hour and minute become the daily time. These puts
			// are written together with the mode at the commit below.
			Calendar cal = Calendar.getInstance();
			this.activity.prefsEditor.putInt("SchedulerDaily", cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));
			this.activity.dailyScheduleHourText.setText(BMSActivity.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
			this.activity.prefsEditor.putString("textview_daily_hour", BMSActivity.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
			hour = cal.get(Calendar.HOUR_OF_DAY);
			minute = cal.get(Calendar.MINUTE);
		}
		
		long time2Schedule = ScanState.getNextTimeMillis(hour,minute);
		
		this.activity.prefsEditor.putLong("LastTimeScheduleVirusScan", time2Schedule);
		// Mode 2 is what the scan-mode dialogs read back to tick the daily radio.
		this.activity.prefsEditor.putInt("SchedulerScan", 2);
		this.activity.prefsEditor.commit();
		
        BMSActivity ref = this.activity;
        // Uses the activity's AlarmManager when it has one, otherwise fetches the system service.
        AlarmManager alarms = this.activity.alarmManager != null ? this.activity.alarmManager
		                                                : (AlarmManager)ref.getApplicationContext().getSystemService(Context.ALARM_SERVICE); 		
		Intent scheduleIntent = new Intent(ref.getApplicationContext(), ScheduleScanReceiver.class);
		// The weekly listener uses the same receiver, request code 0 and no extras, so this
		// PendingIntent matches its alarm. The cancel therefore removes whichever schedule was set
		// before, and the new alarm repeats every 86400000 ms, one day.
		PendingIntent scheduleUpdateIntent = PendingIntent.getBroadcast(ref.getApplicationContext(), 0, scheduleIntent, 0);   
		
        // Un-schedule previously scheduled updates
		alarms.cancel(scheduleUpdateIntent);
		
        // Start the daily repeating alarm
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, ScanState.getNextTimeMillis(hour,minute), 
        		86400000L, scheduleUpdateIntent);  
		
		// The dialog closes only after the preferences are committed and the alarm is registered.
		this.alert.dismiss();
	}
	
}
