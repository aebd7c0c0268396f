package app.main;

import android.widget.CompoundButton;

final class BlockUnknownTypeListener implements CompoundButton.OnCheckedChangeListener {
   final BMSActivity activity;

   private BlockUnknownTypeListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   BlockUnknownTypeListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
     int blockUnknownFlags = this.activity.prefs.getInt("blukc", 0);
     if (isChecked)
       blockUnknownFlags |= 0x2;
     else {
       blockUnknownFlags &= 0x5;
     }
     this.activity.prefsEditor.putInt("blukc", blockUnknownFlags);
     this.activity.prefsEditor.commit();
   }

}
