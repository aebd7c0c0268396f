/*
 * Saves the weekly scan time as soon as the picker changes, as minutes since midnight under
 * SchedulerWeeklyHour, which WeeklyScheduleConfirmListener decodes.
 */
package app.main;

import android.preference.PreferenceManager;
import android.widget.TimePicker;

final class WeeklyTimeChangedListener implements TimePicker.OnTimeChangedListener {
	final BMSActivity activity;
	
	WeeklyTimeChangedListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay,
	        int minute) {
		if(this.activity.prefs == null) {
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			this.activity.prefsEditor = this.activity.prefs.edit();
		}
		// For example, 20:30 is stored as 20 * 60 + 30 = 1230, and each change is committed at
		// once.
		this.activity.prefsEditor.putInt("SchedulerWeeklyHour", hourOfDay * 60 + minute);
        this.activity.prefsEditor.commit();	
	}

}
