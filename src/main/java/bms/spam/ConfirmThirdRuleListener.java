/*
 * Handles OK on the remove-third-rule dialog. The stored numberrule count drops by one when
 * smsDatabase.hasNumber finds the spareKey chosen by ShowThirdRuleDialogListener, the third rule's
 * layout is hidden, and DeleteThirdRuleRunnable starts on a new thread.
 */
package bms.spam;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmThirdRuleListener implements DialogInterface.OnClickListener
{
   final ShowThirdRuleDialogListener parentListener;

   ConfirmThirdRuleListener(ShowThirdRuleDialogListener dialogListener)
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

      // For example, a stored count of 3 becomes 2 when the key is found and stays 3 otherwise.
      if (parentListener.rules.smsDatabase.hasNumber(parentListener.rules.spareKey))
   	  {
   		  numberRules--;
   	  }

      parentListener.rules.smsDatabase.close();

      parentListener.rules.preferencesEditor.putInt("numberrule", numberRules);
      parentListener.rules.preferencesEditor.commit();

      parentListener.rules.rule3Layout.setVisibility(View.GONE);

      (new Thread(new DeleteThirdRuleRunnable(this))).start();
   }
}
