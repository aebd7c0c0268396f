/*
 * On click, picks a row of smsDatabase.queryRules into spareKey and shows a confirmation dialog
 * quoting it. OK is handled by ConfirmSecondRuleListener through spareKey. A null cursor means no
 * dialog is shown.
 */
package bms.spam;

import android.app.AlertDialog;
import android.view.View;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ShowSecondRuleDialogListener implements View.OnClickListener
{
   final TimeBlockRules rules;

   ShowSecondRuleDialogListener(TimeBlockRules timeBlockRules)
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

         // With rows A, B, C and rule 1 not marked deleted, the cursor moves to B; once
         // rule1Deleted is set, it stays on A.
         if (!rules.rule1Deleted)
         {
        	 rules.rulesCursor.moveToNext();
         }

         rules.spareKey = rules.rulesCursor.getString(0);
      }

      rules.smsDatabase.close();

      if (rules.rulesCursor != null)
      {
         AlertDialog.Builder builder = new AlertDialog.Builder(rules);

         builder.setTitle("Shieldwise Phone Guard");
         builder.setMessage(new StringBuilder(String.valueOf(LocalizedStrings.removeLabels2[BkavApplication.languageIndex])).append(" \"").append(rules.rulesCursor.getString(0)).append("\" ").append(LocalizedStrings.fromListQuestions[BkavApplication.languageIndex]).toString());
         builder.setPositiveButton("OK", new ConfirmSecondRuleListener(this));
         builder.setNegativeButton("Cancel", null);

         builder.show();

         rules.rulesCursor.close();
      }
   }
}
