/*
 * Sets bit 8 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 119, which
 * clears bit 8 and keeps bits 1, 2, 4, 16, 32 and 64.
 */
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
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      if (isChecked)
         AppUtils.selectedDays |= 8;
      else
         AppUtils.selectedDays &= 119;
   }
}
