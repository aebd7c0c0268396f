/*
 * Confirms the weekly scan schedule. It takes the day chosen in the weekday spinner and the time
 * saved by WeeklyTimeChangedListener, and falls back to today's day or the current time where
 * either is missing. It shows both, saves the next run time and mode 3, then replaces any existing
 * scan alarm with one that repeats every seven days.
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

final class WeeklyScheduleConfirmListener implements View.OnClickListener {
	final BMSActivity activity;
	private final AlertDialog alert;
	
	WeeklyScheduleConfirmListener(BMSActivity activity, AlertDialog alert) {
		this.activity = activity;
		this.alert = alert;
	}

	@Override
	public final void onClick(View v) {
		if(this.activity.prefs == null) {
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			this.activity.prefsEditor = this.activity.prefs.edit();
		}
		// The raw spinner day is saved before the empty-name fallback below, so scanday can differ
		// from the day actually scheduled.
		this.activity.prefsEditor.putInt("scanday", BMSActivity.retryLimit);
        this.activity.prefsEditor.commit();
		
		int calendarDay = BMSActivity.retryLimit;
		Calendar cal = Calendar.getInstance(); 
		String defaultDayStr = BMSActivity.getDayName(calendarDay, BkavApplication.languageIndex);
		
		// An empty day name makes today's day of week the scan day, for both the label and the
		// alarm.
		if(defaultDayStr.length() == 0) {
			defaultDayStr = BMSActivity.getDayName(cal.get(Calendar.DAY_OF_WEEK), BkavApplication.languageIndex);
			calendarDay = cal.get(Calendar.DAY_OF_WEEK);
		}
		
		int defaultTime = this.activity.prefs.getInt("SchedulerWeeklyHour", -1);
		
		// Uses the same minutes-since-midnight decoding as the daily schedule. The unset value -1
		// gives minute -1 and takes the fallback branch, while 1230 gives 20:30.
		int hour = (int) (defaultTime / 60);
		int minute = defaultTime - hour * 60;
		
		if(minute >= 0 && hour >= 0) {					 		
			this.activity.weeklyScheduleHourText.setText(BMSActivity.formatTime(hour, minute));
			this.activity.prefsEditor.putString("textview_weekly_hour", BMSActivity.formatTime(hour, minute));
		} else {
			// Unlike the daily listener, the fallback time is committed immediately. The display
			// strings are still written by the commit further down.
			this.activity.prefsEditor.putInt("SchedulerWeeklyHour", cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));
	        this.activity.prefsEditor.commit();
	        
			this.activity.weeklyScheduleHourText.setText(BMSActivity.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
			this.activity.prefsEditor.putString("textview_weekly_hour", BMSActivity.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
			hour = cal.get(Calendar.HOUR_OF_DAY);
			minute = cal.get(Calendar.MINUTE);
		}
		
		this.activity.weeklyScheduleDayText.setText(defaultDayStr);
		this.activity.prefsEditor.putString("textview_weekly_day", defaultDayStr);		
		
		long time2Schedule = ScanState.getNextWeekdayMillis(calendarDay,hour,minute);
		
		this.activity.prefsEditor.putLong("LastTimeScheduleVirusScan", time2Schedule);
		// Mode 3 tells the scan-mode dialogs to tick the weekly radio.
		this.activity.prefsEditor.putInt("SchedulerScan", 3);
        this.activity.prefsEditor.commit();
        
        BMSActivity ref = this.activity;
        AlarmManager alarms = this.activity.alarmManager != null ? this.activity.alarmManager
                                                    	 : (AlarmManager)ref.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent scheduleIntent = new Intent(ref.getApplicationContext(), ScheduleScanReceiver.class);
		// This PendingIntent is identical to the one the daily listener builds. So the cancel
		// drops any daily or weekly alarm before the new one repeats every 604800000 ms, seven
		// days.
		PendingIntent scheduleUpdateIntent = PendingIntent.getBroadcast(ref.getApplicationContext(), 0, scheduleIntent, 0);   
	    
		// Un-schedule previously scheduled updates
		alarms.cancel(scheduleUpdateIntent);
		
        // Start the weekly repeating alarm
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, ScanState.getNextWeekdayMillis(calendarDay,hour,minute), 
		        604800000L, scheduleUpdateIntent);
		
		// The dialog is dismissed last, after the schedule has been saved and registered.
		this.alert.dismiss();
	}

}
