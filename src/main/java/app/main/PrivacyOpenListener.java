/*
 * Follows the same flow as PrivacyListener but reads privacyTrackCallNumberText and stores
 * type_show 5 before opening Privacy. A zero count shows the shared no-apps error instead.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

final class PrivacyOpenListener implements View.OnClickListener {
   final BMSActivity activity;

   private PrivacyOpenListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   PrivacyOpenListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     // parseInt throws NumberFormatException if the label holds anything but an integer, and "0"
     // leads to the error path.
     int trackedCallCount = Integer.parseInt(this.activity.privacyTrackCallNumberText.getText().toString());
     if (trackedCallCount == 0)
     {
       this.activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
     } else {
         this.activity.prefsEditor.putInt("type_show", 5);
         if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
           this.activity.prefsEditor.putInt("LoginOk", 2);
           this.activity.prefsEditor.commit();
         }
       // This commit runs whether or not the inner one did, so type_show 5 is stored on both
       // LoginOk paths before the screen starts.
       this.activity.prefsEditor.commit();

       Intent privacyIntent = new Intent(this.activity, Privacy.class);
       this.activity.startActivity(privacyIntent);
     }
   }

}
