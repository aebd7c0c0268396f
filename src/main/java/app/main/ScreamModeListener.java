/*
 * Saves the check box state as the SCREAMMODE boolean and commits at once, so the stored value
 * follows each change of the box.
 */
package app.main;

import android.widget.CompoundButton;

final class ScreamModeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private ScreamModeListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ScreamModeListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
     this.activity.prefsEditor.putBoolean("SCREAMMODE", isChecked);
     this.activity.prefsEditor.commit();
   }

}
