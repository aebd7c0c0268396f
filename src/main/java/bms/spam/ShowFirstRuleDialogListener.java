/*
 * On click, reads the first row of smsDatabase.queryRules into spareKey and shows a confirmation
 * dialog quoting that value. OK is handled by ConfirmFirstRuleListener, which works from spareKey
 * rather than the cursor. A null cursor means no dialog is shown.
 */
package bms.spam;

import android.app.AlertDialog;
import android.view.View;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ShowFirstRuleDialogListener implements View.OnClickListener
{
   final TimeBlockRules rules;

   ShowFirstRuleDialogListener(TimeBlockRules timeBlockRules)
   {
      super();

      rules = timeBlockRules;
   }

   @Override
   public final void onClick(View button)
   {
	   rules.smsDatabase.open();
      rules.rulesCursor = rules.smsDatabase.queryRules();

      if (rules.rulesCursor != null)
      {
    	  rules.rulesCursor.moveToFirst();
    	  rules.spareKey = rules.rulesCursor.getString(0);
      }

      rules.smsDatabase.close();

      if (rules.rulesCursor != null)
      {
         AlertDialog.Builder builder = new AlertDialog.Builder(rules);

         builder.setTitle("Shieldwise Phone Guard");
         builder.setMessage(new StringBuilder(String.valueOf(LocalizedStrings.removeLabels2[BkavApplication.languageIndex])).append(" \"").append(rules.rulesCursor.getString(0)).append("\" ").append(LocalizedStrings.fromListQuestions[BkavApplication.languageIndex]).toString());
         builder.setPositiveButton("OK", new ConfirmFirstRuleListener(this));
         builder.setNegativeButton("Cancel", null);

         builder.show();

         // show() returns without waiting for the user, so the cursor closes while the dialog is
         // still open; the message text has already been built by then.
         rules.rulesCursor.close();
      }
   }
}
