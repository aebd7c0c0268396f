package app.main;

import android.view.View;

final class ViewModeListener implements View.OnClickListener {
   final BMSActivity activity;

   private ViewModeListener(BMSActivity paramBMSActivity)
   {
      this.activity = paramBMSActivity;
   }

   ViewModeListener(BMSActivity paramBMSActivity, byte ignored)
   {
      this(paramBMSActivity);
   }

   @Override
   public final void onClick(View view)
   {
     this.activity.selectedItem = 3;
     BMSActivity.showRuleTimeDialog(this.activity, 3);
   }

}
