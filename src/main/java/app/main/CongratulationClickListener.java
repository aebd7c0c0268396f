/*
 * Counts clicks on the congratulation screen in the activity's startCount field. The first click
 * replaces the details text with the pro-feature message and the formatted "date_end" date, and
 * any later click finishes the activity.
 */
package app.main;

import android.view.View;

final class CongratulationClickListener implements View.OnClickListener {
	final CongratuationActivity activity;

	CongratulationClickListener(CongratuationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startCount = activity.startCount + 1;
		if (activity.startCount > 1)
			activity.finish();
		else {
			activity.detailsView
					.setText(LocalizedStrings.proFeatureMessages[BkavApplication.languageIndex]
							+ AppUtils.formatDate(activity.prefs.getLong("date_end", 0L)));
		}
	}
}
