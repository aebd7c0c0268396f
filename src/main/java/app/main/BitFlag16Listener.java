/*
 * Sets bit 16 of the shared AppUtils.selectedDays mask when the box is checked and clears it when
 * unchecked. Unchecking ANDs with 111, which keeps only bits 1, 2, 4, 8, 32 and 64, so 127 becomes
 * 111.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag16Listener implements CompoundButton.OnCheckedChangeListener {
   private BitFlag16Listener()
   {
   }

   BitFlag16Listener(byte ignored)
   {
      this();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      if (isChecked)
         AppUtils.selectedDays |= 16;
      else
         AppUtils.selectedDays &= 111;
   }
}
