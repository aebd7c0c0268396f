/*
 * Opens the BlackList screen after storing preferences for it. It writes an empty selected number
 * and type_blacklist 1; the sibling BlackListListener writes 2 instead.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.BlackList;

final class BlackListAllListener implements View.OnClickListener {
   final BMSActivity activity;

   private BlackListAllListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   BlackListAllListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     this.activity.hasSelectedNumber = true;
     this.activity.prefsEditor.putString("selected_number", "");
     this.activity.prefsEditor.putInt("type_blacklist", 1);

     // A LoginOk value above zero is rewritten to 2 and a zero stays zero. All edits go out in the
     // single synchronous commit below, before startActivity runs.
     if (this.activity.prefs.getInt("LoginOk", 0) > 0)
       this.activity.prefsEditor.putInt("LoginOk", 2);
     this.activity.prefsEditor.commit();

     Intent blackListIntent = new Intent(this.activity, BlackList.class);
     this.activity.startActivity(blackListIntent);
   }

}
