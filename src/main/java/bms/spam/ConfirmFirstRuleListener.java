/*
 * Handles OK on the remove-first-rule dialog. The stored numberrule count drops by one when
 * smsDatabase.hasNumber finds the spareKey that ShowFirstRuleDialogListener read just before
 * showing the dialog. The first rule's layout and separator are then hidden,
 * DeleteFirstRuleRunnable starts on a new thread, and rule 1 is marked deleted.
 */
package bms.spam;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmFirstRuleListener implements DialogInterface.OnClickListener
{
   final ShowFirstRuleDialogListener parentListener;

   ConfirmFirstRuleListener(ShowFirstRuleDialogListener dialogListener)
   {
      super();

      parentListener = dialogListener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int button)
   {
      int numberRules = parentListener.rules.preferences.getInt("numberrule", 0);

      parentListener.rules.smsDatabase.open();

      if (parentListener.rules.smsDatabase.hasNumber(parentListener.rules.spareKey)) numberRules--;

      parentListener.rules.smsDatabase.close();

      parentListener.rules.preferencesEditor.putInt("numberrule", numberRules);
      parentListener.rules.preferencesEditor.commit();

      parentListener.rules.rule1Layout.setVisibility(View.GONE);
      parentListener.rules.firstLine.setVisibility(View.GONE);

      (new Thread(new DeleteFirstRuleRunnable(this))).start();

      // ShowSecondRuleDialogListener and ShowThirdRuleDialogListener check rule1Deleted when
      // picking which cursor row to offer.
      TimeBlockRules.markRule1Deleted(parentListener.rules);
   }
}
