/*
 * Restores the schedule radio buttons from the stored SchedulerScan mode and closes the dialog.
 * Modes 0 and 1 map to no schedule, 2 to daily and 3 to weekly, matching what the schedule confirm
 * listeners write. Unknown modes leave the radios untouched.
 */
package app.main;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;

final class ScanModeDialogInitListener implements View.OnClickListener {
	final BMSActivity activity;
	private final AlertDialog alert;
	
	ScanModeDialogInitListener(BMSActivity activity, AlertDialog alert) {
		this.activity = activity;
		this.alert = alert;
	}

	@Override
	public final void onClick(View v) {
		// Only a missing preferences object is created. The activity's editor is not touched
		// because this click writes nothing.
		if(this.activity.prefs == null)
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
		int scheduleMode = this.activity.prefs.getInt("SchedulerScan", 0);
		if(scheduleMode == 0 || scheduleMode == 1) {
			this.activity.dailyScheduleRadio.setChecked(false);
			this.activity.weeklyScheduleRadio.setChecked(false);
			this.activity.noScheduleRadio.setChecked(true);
		} else if(scheduleMode == 2) {
			this.activity.dailyScheduleRadio.setChecked(true);
			this.activity.weeklyScheduleRadio.setChecked(false);
			this.activity.noScheduleRadio.setChecked(false);
		} else if(scheduleMode == 3) {
			this.activity.dailyScheduleRadio.setChecked(false);
			this.activity.weeklyScheduleRadio.setChecked(true);
			this.activity.noScheduleRadio.setChecked(false);
		}
		alert.dismiss();
	}
}
