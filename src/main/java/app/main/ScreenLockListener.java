package app.main;

import android.content.IntentFilter;
import android.widget.CompoundButton;

import bms.antitheft.ScreenStateReceiver;
import bms.antitheft.ScreenStateReceiver2;

final class ScreenLockListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private ScreenLockListener(BMSActivity paramBMSActivity) {
      this.activity = paramBMSActivity;
   }

   ScreenLockListener(BMSActivity paramBMSActivity, byte ignored) {
      this(paramBMSActivity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
     try {
       this.activity.prefsEditor.putBoolean("ScreenLock", paramBoolean);
       this.activity.prefsEditor.commit();
       this.activity.screenLockCheckBox.setChecked(paramBoolean);
       this.activity.screenLock2CheckBox.setChecked(paramBoolean);

       if (paramBoolean)
       {
         if (ScreenStateReceiver.isExcludedModel())
         {
           this.activity.screenStateReceiver = new ScreenStateReceiver();
           IntentFilter localIntentFilter1 = new IntentFilter();
           if (this.activity.screenStateReceiver != null) {
             localIntentFilter1.addAction("android.intent.action.SCREEN_ON");
             localIntentFilter1.addAction("android.intent.action.SCREEN_OFF");
             this.activity.registerReceiver(this.activity.screenStateReceiver, localIntentFilter1);
           }
         }
         else if (ScreenStateReceiver2.isSupportedModel())
         {
           this.activity.screenStateReceiver = new ScreenStateReceiver2();
           IntentFilter localIntentFilter2 = new IntentFilter();
           if (this.activity.screenStateReceiver != null)
           {
             localIntentFilter2.addAction("android.intent.action.SCREEN_ON");
             localIntentFilter2.addAction("android.intent.action.SCREEN_OFF");
             this.activity.registerReceiver(this.activity.screenStateReceiver, localIntentFilter2);
           }
         }
       }
       else if (this.activity.screenStateReceiver != null) {
         this.activity.unregisterReceiver(this.activity.screenStateReceiver);
       }
     } catch (Exception localException) {
     }
   }
}
