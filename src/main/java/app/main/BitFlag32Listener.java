/*
 * Sets bit 32 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 95, which
 * clears bit 32 and keeps bits 1 through 16 and bit 64.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag32Listener implements CompoundButton.OnCheckedChangeListener {
   private BitFlag32Listener()
   {
   }

   BitFlag32Listener(byte ignored)
   {
      this();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      if (isChecked)
         AppUtils.selectedDays |= 32;
      else
         AppUtils.selectedDays &= 95;
   }
}
