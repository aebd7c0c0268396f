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
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
     this.activity.prefsEditor.putBoolean("SCREAMMODE", isChecked);
     this.activity.prefsEditor.commit();
   }

}
