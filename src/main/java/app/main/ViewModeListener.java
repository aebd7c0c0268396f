/*
 * Marks item 3 as selected on the activity, then opens the rule-time dialog for that same item 3.
 */
package app.main;

import android.view.View;

final class ViewModeListener implements View.OnClickListener {
   final BMSActivity activity;

   private ViewModeListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ViewModeListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     this.activity.selectedItem = 3;
     BMSActivity.showRuleTimeDialog(this.activity, 3);
   }

}
