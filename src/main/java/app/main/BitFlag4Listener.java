/*
 * Sets bit 4 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 123, which
 * clears bit 4 and keeps bits 1 and 2 and bits 8 through 64.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag4Listener implements CompoundButton.OnCheckedChangeListener {
   private BitFlag4Listener()
   {
   }

   BitFlag4Listener(byte ignored)
   {
      this();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      if (isChecked)
         AppUtils.selectedDays |= 4;
      else
         AppUtils.selectedDays &= 123;
   }
}
