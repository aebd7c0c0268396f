package app.main;

import android.widget.CompoundButton;

final class TakePictureModeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BMSActivity activity;

  private TakePictureModeListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  TakePictureModeListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.prefsEditor.putBoolean("TakePictureMode", paramBoolean);
    this.activity.prefsEditor.commit();
  }
}
