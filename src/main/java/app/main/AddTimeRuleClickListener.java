/*
 * Validates and saves a time-based blocking rule when the add button is tapped. It checks, in
 * order, the start/end order for the mode in BMSActivity.secondLanguageIndex, the rule name, the
 * rule count kept under "numberrule", and the chosen days. Only then does it insert through
 * ScanLogDatabase. A successful insert raises the stored count and starts TimeRuleBackupRunnable
 * on a new thread. After any insert attempt it clears the form and refreshes the rule-count label.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AddTimeRuleClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private AddTimeRuleClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	AddTimeRuleClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		// Mode 1 needs startTime strictly before endTime, and mode 2 needs startTime at or after
		// endTime; any other mode skips the check. For example, start 600 and end 540 fails in
		// mode 1 but passes in mode 2.
		switch (BMSActivity.secondLanguageIndex) {
		case 1:
			if (AppUtils.startTime >= AppUtils.endTime) {
				activity.showErrorDialog(LocalizedStrings.endTimeErrors[BMSActivity.currentLanguageIndex]);
				return;
			}
			break;
		case 2:
			if (AppUtils.startTime < AppUtils.endTime) {
				activity.showErrorDialog(LocalizedStrings.timeRangeExceededMessages[BMSActivity.currentLanguageIndex]);
				return;
			}
			break;
		default:
			break;
		}
		final String s = activity.blockTimeNameEditText.getText().toString();
		// A negative stored count is clamped to zero, so the limit check and the later j + 1 both
		// start from zero.
		int j = activity.prefs.getInt("numberrule", 0);
		if (j < 0) {
			j = 0;
		}
		// Only the first failing check is reported: name first, then the rule limit, then the
		// days.
		if (s.length() == 0) {
			activity.showErrorDialog(LocalizedStrings.enterRuleNameWarnings[BkavApplication.languageIndex]);
		} else if (j >= 3) {
			activity.showErrorDialog(LocalizedStrings.maxRulesWarnings[BMSActivity.currentLanguageIndex]);
		} else if (AppUtils.selectedDays == 0) {
			activity.showErrorDialog(LocalizedStrings.chooseDayWarnings[BMSActivity.currentLanguageIndex]);
		} else {
			final ScanLogDatabase blocklistdatabase = new ScanLogDatabase(
					activity.getApplicationContext());
			blocklistdatabase.open();
			// The stored mode is the time-check mode, plus 2 when the "timeblukc" preference is
			// nonzero; for example, mode 1 becomes 3.
			int k = BMSActivity.secondLanguageIndex;
			if (activity.prefs.getInt("timeblukc", 0) != 0) {
				k += 2;
			}
			// A return of -1 from addRule is reported as a duplicate name; the count is
			// incremented only on any other result.
			if (blocklistdatabase.addRule(activity.blockTimeNameEditText
					.getText().toString(), AppUtils.selectedDays, AppUtils.startTime, AppUtils.endTime, k) == -1L) {
				activity.showErrorDialog(LocalizedStrings.ruleNameExistsWarnings[BMSActivity.currentLanguageIndex]);
			} else {
				activity.prefsEditor.putInt("numberrule", j + 1);
				activity.prefsEditor.commit();
				// The backup runs off the UI thread after the new count is committed; it reloads
				// the spam list and then writes the time-list backup.
				final Thread thread = new Thread(new TimeRuleBackupRunnable(this));
				thread.start();
				activity.showErrorDialog(LocalizedStrings.addedToRuleListMessages[BkavApplication.languageIndex]);
			}
			blocklistdatabase.close();
			// The form is cleared whether the insert succeeded or hit a duplicate name.
			activity.blockTimeNameEditText.setText("");
			BMSActivity.op1T2CheckBox.setChecked(false);
			BMSActivity.op1T3CheckBox.setChecked(false);
			BMSActivity.op1T4CheckBox.setChecked(false);
			BMSActivity.op1T5CheckBox.setChecked(false);
			BMSActivity.op1T6CheckBox.setChecked(false);
			BMSActivity.op1T7CheckBox.setChecked(false);
			BMSActivity.op1T8CheckBox.setChecked(false);
			BMSActivity.changeStartOp1Button.setText("00:00");
			BMSActivity.chanTrongNgayButton.setText("00:00");
			BMSActivity.chanSangNgayButton.setText("00:00");
			// The label uses the count re-read from preferences, so it shows "(2)" right after a
			// second rule is added.
			BMSActivity.viewTimeRuleButton
					.setText((new StringBuilder(
							String.valueOf(
									LocalizedStrings.viewRuleListLabels[BMSActivity.currentLanguageIndex])))
							.append(" (")
							.append(Integer.toString(activity.prefs
									.getInt("numberrule", 0))).append(")")
							.toString());
			final InputMethodManager inputmethodmanager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
			inputmethodmanager.hideSoftInputFromWindow(
					activity.blockTimeNameEditText.getWindowToken(), 2);
		}
	}
}
