/*
 * Closes the time-block panel and rewires the static time-block button for its next tap. If the
 * application's spamList has entries, the button gets the rule-list label and opens
 * ViewTimeRuleClickListener. Otherwise it gets the settings label and opens
 * TimeBlockResetClickListener. It then hides the panel and shows the private layout and its help
 * button.
 */
package app.main;

import android.view.View;

import java.util.ArrayList;

final class CloseTimeBlockClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseTimeBlockClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseTimeBlockClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		final BkavApplication bkavapplication = (BkavApplication) activity.getApplicationContext();
		ArrayList arraylist = null;
		// A null application or a null list both fall through to the settings branch, the same as
		// an empty list.
		if (bkavapplication != null) {
			arraylist = bkavapplication.spamList;
		}
		if (arraylist != null && arraylist.size() > 0) {
			BMSActivity.blockTimeButtonText
					.setText(LocalizedStrings.rulesListLabels[BMSActivity.currentLanguageIndex]);
			BMSActivity.blockTimeButton
					.setOnClickListener(new ViewTimeRuleClickListener(activity, (byte) 0));
		} else {
			BMSActivity.blockTimeButtonText
					.setText(LocalizedStrings.settingLabels[BMSActivity.currentLanguageIndex]);
			BMSActivity.blockTimeButton.setOnClickListener(new TimeBlockResetClickListener(activity, (byte) 0));
		}
		BMSActivity.timeBlockLayout.setVisibility(View.GONE);
		activity.privateLayout.setVisibility(View.VISIBLE);
		activity.helpPrivateButton.setVisibility(View.VISIBLE);
	}
}
