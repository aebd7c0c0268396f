/*
 * Handles OK on the remove-second-rule dialog. The stored numberrule count drops by one when
 * smsDatabase.hasNumber finds the spareKey chosen by ShowSecondRuleDialogListener. The second
 * rule's layout and separator are then hidden, DeleteSecondRuleRunnable starts on a new thread,
 * and rule 2 is marked deleted.
 */
package bms.spam;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmSecondRuleListener implements DialogInterface.OnClickListener
{
   final ShowSecondRuleDialogListener parentListener;

   ConfirmSecondRuleListener(ShowSecondRuleDialogListener dialogListener)
   {
      super();

      parentListener = dialogListener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int button)
   {
      parentListener.rules.smsDatabase.open();

      int numberRules = parentListener.rules.preferences.getInt("numberrule", 0);

      parentListener.rules.smsDatabase.open();

      if (parentListener.rules.smsDatabase.hasNumber(parentListener.rules.spareKey)) numberRules--;

      parentListener.rules.smsDatabase.close();

      parentListener.rules.preferencesEditor.putInt("numberrule", numberRules);
      parentListener.rules.preferencesEditor.commit();

      parentListener.rules.rule2Layout.setVisibility(View.GONE);
      parentListener.rules.secondLine.setVisibility(View.GONE);

      (new Thread(new DeleteSecondRuleRunnable(this))).start();

      // ShowThirdRuleDialogListener checks rule2Deleted to decide how many cursor rows to skip.
      TimeBlockRules.markRule2Deleted(parentListener.rules);
   }
}
