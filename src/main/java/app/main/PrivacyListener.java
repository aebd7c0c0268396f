/*
 * Opens the Privacy screen with type_show 1 when the count shown in privacyTrackNumberText is
 * nonzero. A zero count instead shows a localized error dialog picked by the current language
 * index.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

final class PrivacyListener implements View.OnClickListener {
   final BMSActivity activity;

   private PrivacyListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   PrivacyListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     // The count is read from the label text. Text that is not a whole number makes parseInt throw
     // NumberFormatException out of the click.
     int trackedCount = Integer.parseInt(this.activity.privacyTrackNumberText.getText().toString());
     if (trackedCount == 0)
     {
       this.activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
     } else {
         this.activity.prefsEditor.putInt("type_show", 1);
         if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
           this.activity.prefsEditor.putInt("LoginOk", 2);
           this.activity.prefsEditor.commit();
         }
       // This commit also stores type_show when LoginOk is zero and the inner commit is skipped.
       this.activity.prefsEditor.commit();

       Intent privacyIntent = new Intent(this.activity, Privacy.class);
       this.activity.startActivity(privacyIntent);
     }
   }

}
