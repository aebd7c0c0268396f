package app.main;

import android.content.IntentFilter;
import android.widget.CompoundButton;

import bms.antitheft.ScreenStateReceiver;
import bms.antitheft.ScreenStateReceiver2;

final class ScreenLockAlarmListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BMSActivity activity;

  private ScreenLockAlarmListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  ScreenLockAlarmListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    try
    {
      this.activity.prefsEditor.putBoolean("ScreenLock", paramBoolean);
      this.activity.prefsEditor.commit();
      this.activity.screenLockCheckBox.setChecked(paramBoolean);
      this.activity.screenLock2CheckBox.setChecked(paramBoolean);

      if (paramBoolean) {
        if (ScreenStateReceiver.isExcludedModel())
        {
          this.activity.showErrorDialog(LocalizedStrings.iceDisabledWarningTexts[BMSActivity.currentLanguageIndex]);

          ScreenStateReceiver localScreenStateReceiver = new ScreenStateReceiver();
          this.activity.screenStateReceiver = localScreenStateReceiver;
          IntentFilter localIntentFilter2 = new IntentFilter();
          if (this.activity.screenStateReceiver != null)
          {
            localIntentFilter2.addAction("android.intent.action.SCREEN_ON");
            localIntentFilter2.addAction("android.intent.action.SCREEN_OFF");
            this.activity.registerReceiver(this.activity.screenStateReceiver, localIntentFilter2);
          }
        }
        else if (ScreenStateReceiver2.isSupportedModel())
        {
          ScreenStateReceiver2 localScreenStateReceiver2 = new ScreenStateReceiver2();
          this.activity.screenStateReceiver = localScreenStateReceiver2;
          IntentFilter localIntentFilter1 = new IntentFilter();
          if (this.activity.screenStateReceiver != null)
          {
            localIntentFilter1.addAction("android.intent.action.SCREEN_ON");
            localIntentFilter1.addAction("android.intent.action.SCREEN_OFF");
            this.activity.registerReceiver(this.activity.screenStateReceiver, localIntentFilter1);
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
