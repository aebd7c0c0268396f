/*
 * Does the same work as ScreenLockAlarmListener without the warning dialog. It stores ScreenLock,
 * mirrors the value onto both screen-lock check boxes, and either registers a screen on/off
 * receiver on check or unregisters the stored one on uncheck.
 */
package app.main;

import android.content.IntentFilter;
import android.widget.CompoundButton;

import bms.antitheft.ScreenStateReceiver;
import bms.antitheft.ScreenStateReceiver2;

final class ScreenLockListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private ScreenLockListener(BMSActivity activity) {
      this.activity = activity;
   }

   ScreenLockListener(BMSActivity activity, byte ignored) {
      this(activity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
     try {
       this.activity.prefsEditor.putBoolean("ScreenLock", isChecked);
       this.activity.prefsEditor.commit();
       this.activity.screenLockCheckBox.setChecked(isChecked);
       this.activity.screenLock2CheckBox.setChecked(isChecked);

       if (isChecked)
       {
         // Excluded models use ScreenStateReceiver and supported models use ScreenStateReceiver2.
         // Other devices register no receiver, though the preference is still saved.
         if (ScreenStateReceiver.isExcludedModel())
         {
           this.activity.screenStateReceiver = new ScreenStateReceiver();
           IntentFilter screenFilter = new IntentFilter();
           if (this.activity.screenStateReceiver != null) {
             screenFilter.addAction("android.intent.action.SCREEN_ON");
             screenFilter.addAction("android.intent.action.SCREEN_OFF");
             this.activity.registerReceiver(this.activity.screenStateReceiver, screenFilter);
           }
         }
         else if (ScreenStateReceiver2.isSupportedModel())
         {
           this.activity.screenStateReceiver = new ScreenStateReceiver2();
           IntentFilter screenFilter = new IntentFilter();
           if (this.activity.screenStateReceiver != null)
           {
             screenFilter.addAction("android.intent.action.SCREEN_ON");
             screenFilter.addAction("android.intent.action.SCREEN_OFF");
             this.activity.registerReceiver(this.activity.screenStateReceiver, screenFilter);
           }
         }
       }
       else if (this.activity.screenStateReceiver != null) {
         // Unregisters the instance saved when the box was checked. The field is not cleared, so
         // it still refers to that receiver afterwards; any exception is dropped by the catch
         // below.
         this.activity.unregisterReceiver(this.activity.screenStateReceiver);
       }
     } catch (Exception e) {
     }
   }
}
