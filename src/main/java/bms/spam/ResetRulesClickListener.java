/*
 * Resets the time-block form kept in static BMSActivity fields and then closes the rules screen.
 * The form layout is shown, and both time buttons read 00:00 plus the localized AM marker.
 * chanTrongNgayRadio is selected while chanSangNgayButton is disabled, all seven op1 weekday
 * checkboxes are cleared, and secondLanguageIndex becomes 1.
 */
package bms.spam;

import android.view.View;

import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ResetRulesClickListener implements View.OnClickListener
{
   final TimeBlockRules rules;

   ResetRulesClickListener(TimeBlockRules timeBlockRules)
   {
      super();

      rules = timeBlockRules;
   }

   @Override
   public final void onClick(View button)
   {
      BMSActivity.timeBlockLayout.setVisibility(View.VISIBLE);
      BMSActivity.changeStartOp1Button.setText(new StringBuilder("00:00 ").append(LocalizedStrings.amMarkers[BkavApplication.languageIndex]).toString());
      BMSActivity.chanTrongNgayButton.setText(new StringBuilder("00:00 ").append(LocalizedStrings.amMarkers[BkavApplication.languageIndex]).toString());
      BMSActivity.chanTrongNgayRadio.setChecked(true);

      BMSActivity.chanSangNgayRadio.setChecked(false);
      BMSActivity.chanSangNgayButton.setEnabled(false);

      BMSActivity.secondLanguageIndex = 1;
      BMSActivity.op1T2CheckBox.setChecked(false);
      BMSActivity.op1T3CheckBox.setChecked(false);
      BMSActivity.op1T4CheckBox.setChecked(false);
      BMSActivity.op1T5CheckBox.setChecked(false);
      BMSActivity.op1T6CheckBox.setChecked(false);
      BMSActivity.op1T7CheckBox.setChecked(false);
      BMSActivity.op1T8CheckBox.setChecked(false);

      // timeBlockKnowCheckBox is checked only when timeblukc is 0 or absent, since 0 is also the
      // default read here.
      if (rules.preferences.getInt("timeblukc", 0) == 0)
      {
    	  BMSActivity.timeBlockKnowCheckBox.setChecked(true);
      }
      else
      {
    	  BMSActivity.timeBlockKnowCheckBox.setChecked(false);
      }

      rules.finish();
   }
}
