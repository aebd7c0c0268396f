/*
 * Sets bit 64 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 63, which
 * clears bit 64 and keeps bits 1 through 32.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag64Listener implements CompoundButton.OnCheckedChangeListener {
   private BitFlag64Listener()
   {
   }

   BitFlag64Listener(byte ignored)
   {
      this();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      if (isChecked)
         AppUtils.selectedDays |= 64;
      else
         AppUtils.selectedDays &= 63;
   }
}
