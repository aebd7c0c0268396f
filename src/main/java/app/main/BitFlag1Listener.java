/*
 * Sets bit 1 of the shared AppUtils.selectedDays mask on check. On uncheck it ANDs with 126, which
 * clears bit 1 and keeps bits 2 through 64.
 */
package app.main;

import android.widget.CompoundButton;

final class BitFlag1Listener
  implements CompoundButton.OnCheckedChangeListener
{
  private BitFlag1Listener()
  {
  }

  BitFlag1Listener(byte ignored)
  {
    this();
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
      AppUtils.selectedDays |= 1;
    else
      AppUtils.selectedDays &= 126;
  }
}
