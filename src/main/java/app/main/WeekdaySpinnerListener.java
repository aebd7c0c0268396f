/*
 * Maps the weekday spinner to Calendar day constants and keeps the result in the static
 * BMSActivity.retryLimit, which WeeklyScheduleConfirmListener reads as the scan day. Positions run
 * from Monday at 0 to Sunday at 6.
 */
package app.main;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import java.util.GregorianCalendar;

final class WeekdaySpinnerListener implements AdapterView.OnItemSelectedListener {
	final BMSActivity activity;
	
	WeekdaySpinnerListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if(this.activity.prefs == null) {
			this.activity.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			this.activity.prefsEditor = this.activity.prefs.edit();
		}
		// Calendar numbers Sunday as 1 and Saturday as 7. So position 0 gives MONDAY (2), position
		// 5 gives SATURDAY (7) and position 6 gives SUNDAY (1).
		switch (position) {
		case 0:
			BMSActivity.retryLimit = GregorianCalendar.MONDAY;
			break;
		case 1:
			BMSActivity.retryLimit = GregorianCalendar.TUESDAY;
			break;
		case 2:
			BMSActivity.retryLimit = GregorianCalendar.WEDNESDAY;
			break;
		case 3:
			BMSActivity.retryLimit = GregorianCalendar.THURSDAY;
			break;
		case 4:
			BMSActivity.retryLimit = GregorianCalendar.FRIDAY;
			break;
		case 5:
			BMSActivity.retryLimit = GregorianCalendar.SATURDAY;
			break;
		case 6:
			BMSActivity.retryLimit = GregorianCalendar.SUNDAY;
			break;
		// An unexpected position stores 0. The weekly confirm step then replaces it with today's
		// day if getDayName returns an empty name for it.
		default:
			BMSActivity.retryLimit = 0;
			break;
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
