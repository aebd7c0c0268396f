package app.main;

import android.widget.CompoundButton;

final class BlockTypeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private BlockTypeListener(BMSActivity paramBMSActivity)
   {
      this.activity = paramBMSActivity;
   }

   BlockTypeListener(BMSActivity paramBMSActivity, byte ignored)
   {
      this(paramBMSActivity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
   {
     int i = this.activity.prefs.getInt("type_block", 0);
     if (paramBoolean)
       i |= 0x1;
     else {
       i &= 0x2;
     }
     this.activity.prefsEditor.putInt("type_block", i);
     this.activity.prefsEditor.commit();
   }

}
