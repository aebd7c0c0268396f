/*
 * Sets bit 2 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 125, which
 * clears bit 2 and keeps bit 1 and bits 4 through 64.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag2Listener
  implements CompoundButton.OnCheckedChangeListener
{
  private BitFlag2Listener()
  {
  }

  BitFlag2Listener(byte ignored)
  {
    this();
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
      AppUtils.selectedDays |= 2;
    else
      AppUtils.selectedDays &= 125;
  }
}
