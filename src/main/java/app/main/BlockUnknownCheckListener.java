/*
 * Stores blukc as 1 or 0 from the check box and ties two blacklist check boxes on the activity to
 * it. Checking turns both boxes on and enables them; unchecking disables them and clears them.
 */
package app.main;

import android.widget.CompoundButton;

final class BlockUnknownCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BMSActivity activity;

  private BlockUnknownCheckListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  BlockUnknownCheckListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    int blockUnknownFlags = this.activity.prefs.getInt("blukc", 0);
    // When the box is checked, the preference is committed first and the boxes are updated
    // afterwards. When it is unchecked the order is reversed: the boxes are disabled, then
    // cleared, and the preference is written last.
    if (isChecked) {
      this.activity.prefsEditor.putInt("blukc", 1);
      this.activity.prefsEditor.commit();
      this.activity.blockSmsBlacklistCheckBox1.setChecked(true);
      this.activity.blockCallBlacklistCheckBox1.setChecked(true);
      this.activity.blockSmsBlacklistCheckBox1.setEnabled(true);
      this.activity.blockCallBlacklistCheckBox1.setEnabled(true);
    } else {
      this.activity.blockSmsBlacklistCheckBox1.setEnabled(false);
      this.activity.blockCallBlacklistCheckBox1.setEnabled(false);
      this.activity.blockSmsBlacklistCheckBox1.setChecked(false);
      this.activity.blockCallBlacklistCheckBox1.setChecked(false);
      this.activity.prefsEditor.putInt("blukc", 0);
      this.activity.prefsEditor.commit();
    }
  }
}
