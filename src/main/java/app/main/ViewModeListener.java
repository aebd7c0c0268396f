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
   public final void onClick(View paramView)
   {
     this.activity.retryCount = 3;
     BMSActivity.refreshLabels(this.activity, 3);
   }

}
