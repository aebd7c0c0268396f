/*
 * Saves the daily scan time as soon as the time picker changes, encoded as minutes since midnight.
 * DailyScheduleConfirmListener later reads this value back as its default.
 */
package app.main;

import android.preference.PreferenceManager;
import android.widget.TimePicker;

final class DailyTimeChangedListener implements TimePicker.OnTimeChangedListener {
	final BMSActivity activity;
	
	DailyTimeChangedListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay,
	        int minute) {
		if(this.activity.prefs == null) {
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			this.activity.prefsEditor = this.activity.prefs.edit();
		}
		// For example, 8:30 is stored as 8 * 60 + 30 = 510.
		this.activity.prefsEditor.putInt("SchedulerDaily", hourOfDay * 60 + minute);
        this.activity.prefsEditor.commit();
	}   
}
