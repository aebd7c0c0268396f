/*
 * On click, picks the row for the third rule from smsDatabase.queryRules into spareKey and shows a
 * confirmation dialog quoting it. OK is handled by ConfirmThirdRuleListener through spareKey. A
 * null cursor means no dialog is shown.
 */
package bms.spam;

import android.app.AlertDialog;
import android.view.View;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ShowThirdRuleDialogListener implements View.OnClickListener
{
   final TimeBlockRules rules;

   ShowThirdRuleDialogListener(TimeBlockRules timeBlockRules)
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

         // One row is skipped for each of rule 1 and rule 2 not marked deleted. With rows A, B, C:
         // neither deleted gives C, one deleted gives B, and both deleted gives A.
         if (!rules.rule1Deleted)
         {
        	 rules.rulesCursor.moveToNext();
         }

         if (!rules.rule2Deleted)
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
         builder.setPositiveButton("OK", new ConfirmThirdRuleListener(this));
         builder.setNegativeButton("Cancel", null);

         builder.show();

         rules.rulesCursor.close();
      }
   }
}
