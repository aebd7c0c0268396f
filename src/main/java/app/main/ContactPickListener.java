/*
 * Launches the system contact picker with request code 1, so the pick result comes back to the
 * activity's onActivityResult under that code.
 */
package app.main;

import android.content.Intent;
import android.view.View;

final class ContactPickListener implements View.OnClickListener {
   final BMSActivity activity;

   private ContactPickListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ContactPickListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     // Any exception, such as when no app handles the pick intent, is dropped silently. Preference
     // edits committed before the throw stay stored.
     try
     {
       Intent pickContactIntent = new Intent("android.intent.action.PICK");
       pickContactIntent.setType("vnd.android.cursor.dir/contact");
       if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
        this.activity.prefsEditor.putInt("LoginOk", 2);
       }
       this.activity.prefsEditor.commit();

       this.activity.startActivityForResult(pickContactIntent, 1);
     }
     catch (Exception e) {
     }
   }

}
