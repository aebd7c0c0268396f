package app.main;

import android.widget.CompoundButton;

final class BlukcTypeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private BlukcTypeListener(BMSActivity paramBMSActivity)
   {
      this.activity = paramBMSActivity;
   }

   BlukcTypeListener(BMSActivity paramBMSActivity, byte ignored)
   {
      this(paramBMSActivity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
     int blukcFlags = this.activity.prefs.getInt("blukc", 0);
     if (isChecked)
       blukcFlags |= 0x2;
     else {
       blukcFlags &= 0x5;
     }
     this.activity.prefsEditor.putInt("blukc", blukcFlags);
     this.activity.prefsEditor.commit();
   }

}
