/*
 * Saves the check box state as the TakePictureMode boolean with an immediate commit, so the stored
 * value follows each change of the box.
 */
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
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.activity.prefsEditor.putBoolean("TakePictureMode", isChecked);
    this.activity.prefsEditor.commit();
  }
}
