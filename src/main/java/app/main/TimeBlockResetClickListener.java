/*
 * Swaps the private panel for the time-block panel, hides the private help button and resets the
 * form to its defaults.
 */
package app.main;

import android.view.View;

final class TimeBlockResetClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private TimeBlockResetClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    TimeBlockResetClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        this.activity.helpPrivateButton.setVisibility(View.GONE);
        BMSActivity.addTabLayouts(this.activity, BMSActivity.timeBlockLayout, this.activity.privateLayout);
        BMSActivity.timeBlockLayout.setVisibility(View.VISIBLE);
        this.activity.privateLayout.setVisibility(View.GONE);
        // Both time buttons restart at 00:00 with the AM marker of the current language.
        BMSActivity.changeStartOp1Button.setText("00:00 " + LocalizedStrings.amMarkers[BkavApplication.languageIndex]);
        BMSActivity.chanTrongNgayButton.setText("00:00 " + LocalizedStrings.amMarkers[BkavApplication.languageIndex]);
        // Produces the state ModeOneCheckListener sets when checked: first radio on, second button
        // disabled, secondLanguageIndex at 1.
        BMSActivity.chanTrongNgayRadio.setChecked(true);
        BMSActivity.chanSangNgayRadio.setChecked(false);
        BMSActivity.chanSangNgayButton.setEnabled(false);
        BMSActivity.secondLanguageIndex = 1;
        // All seven day checkboxes start cleared.
        BMSActivity.op1T2CheckBox.setChecked(false);
        BMSActivity.op1T3CheckBox.setChecked(false);
        BMSActivity.op1T4CheckBox.setChecked(false);
        BMSActivity.op1T5CheckBox.setChecked(false);
        BMSActivity.op1T6CheckBox.setChecked(false);
        BMSActivity.op1T7CheckBox.setChecked(false);
        BMSActivity.op1T8CheckBox.setChecked(false);
        // A value of 0, also the default, checks the box and any other value clears it, matching
        // TimeBlockCheckListener, which writes 0 when checked.
        if (this.activity.prefs.getInt("timeblukc", 0) == 0) {
            BMSActivity.timeBlockKnowCheckBox.setChecked(true);
        } else {
            BMSActivity.timeBlockKnowCheckBox.setChecked(false);
        }
    }
}
