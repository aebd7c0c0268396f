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
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
      AppUtils.optionFlags |= 2;
    else
      AppUtils.optionFlags &= 125;
  }
}
