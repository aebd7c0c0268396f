package app.main;

import android.widget.CompoundButton;

final class BitFlag8Listener implements CompoundButton.OnCheckedChangeListener {
   private BitFlag8Listener()
   {
   }

   BitFlag8Listener(byte ignored)
   {
      this();
   }

   @Override
   public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
   {
      if (paramBoolean)
         AppUtils.selectedDays |= 8;
      else
         AppUtils.selectedDays &= 119;
   }
}
