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
   public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
   {
     int i = this.activity.prefs.getInt("blukc", 0);
     if (paramBoolean)
       i |= 0x2;
     else {
       i &= 0x5;
     }
     this.activity.prefsEditor.putInt("blukc", i);
     this.activity.prefsEditor.commit();
   }

}
