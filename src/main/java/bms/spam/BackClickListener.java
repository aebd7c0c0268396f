/*
 * Closes the rules screen when its button is clicked; a positive stored LoginOk value is first
 * overwritten with 3 and committed, while 0 or a missing key leaves preferences untouched.
 */
package bms.spam;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
   final TimeBlockRules rules;

   BackClickListener(TimeBlockRules timeBlockRules)
   {
      super();

      rules = timeBlockRules;
   }

   @Override
   public final void onClick(View button)
   {
      if (rules.preferences.getInt("LoginOk", 0) > 0)
      {
         rules.preferencesEditor.putInt("LoginOk", 3);
         rules.preferencesEditor.commit();
      }

	  rules.finish();
   }
}
