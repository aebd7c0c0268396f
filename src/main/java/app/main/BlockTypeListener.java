/*
 * Keeps bit 0x1 of the stored type_block flags in step with the check box. It reads the current
 * value, changes it and writes it back with an immediate commit.
 */
package app.main;

import android.widget.CompoundButton;

final class BlockTypeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private BlockTypeListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   BlockTypeListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
     int blockTypeFlags = this.activity.prefs.getInt("type_block", 0);
     if (isChecked)
       blockTypeFlags |= 0x1;
     else {
       // Unchecking keeps only bit 0x2, so every other bit is dropped as well. For example, stored
       // 3 becomes 2 and stored 1 becomes 0.
       blockTypeFlags &= 0x2;
     }
     this.activity.prefsEditor.putInt("type_block", blockTypeFlags);
     this.activity.prefsEditor.commit();
   }

}
