/*
 * Closes the schedule panel by showing scanLayoutAlt again and hiding scheduleButtonLayout.
 */
package app.main;

import android.view.View;

final class CloseScheduleClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseScheduleClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseScheduleClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.scanLayoutAlt.setVisibility(View.VISIBLE);
		activity.scheduleButtonLayout.setVisibility(View.GONE);
	}
}
