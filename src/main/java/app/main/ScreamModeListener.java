package app.main;

import android.widget.CompoundButton;

final class ScreamModeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private ScreamModeListener(BMSActivity paramBMSActivity)
   {
      this.activity = paramBMSActivity;
   }

   ScreamModeListener(BMSActivity paramBMSActivity, byte ignored)
   {
      this(paramBMSActivity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
   {
     this.activity.prefsEditor.putBoolean("SCREAMMODE", paramBoolean);
     this.activity.prefsEditor.commit();
   }

}
