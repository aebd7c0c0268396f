/*
 * Opens the ViewList screen with type_show 1, first rewriting a positive LoginOk to 2. Both edits
 * go out in one commit before the activity starts.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.ViewList;

final class ViewListOpenListener implements View.OnClickListener {
   final BMSActivity activity;

   private ViewListOpenListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ViewListOpenListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
       this.activity.prefsEditor.putInt("LoginOk", 2);
     }
     this.activity.prefsEditor.putInt("type_show", 1);
     this.activity.prefsEditor.commit();
     Intent viewListIntent = new Intent(this.activity, ViewList.class);
     this.activity.startActivity(viewListIntent);
   }
}
