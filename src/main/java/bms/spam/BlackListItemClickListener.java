/*
 * Handles a tap on a blacklist row: the tapped RecordInfo is taken from one of two lists on
 * BlackList, and its address and extra are saved to default shared preferences as selected_number
 * and selected_name. LoginOk is set to 3 in the same commit, and the BlackList activity is
 * finished.
 */
package bms.spam;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import app.main.RecordInfo;

final class BlackListItemClickListener implements AdapterView.OnItemClickListener
{
   final BlackList list;

   BlackListItemClickListener(BlackList blackList)
   {
      super();

      this.list = blackList;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id)
   {
      // A failing lookup or a null entry throws before the commit, so preferences stay unchanged
      // and the screen stays open.
      try
      {
    	  RecordInfo contact = null;

         // listType 1 reads typeOneThreads and any other value reads typeTwoThreads, with the
         // tapped position as the index.
         if (this.list.listType == 1)
         {
            contact = (RecordInfo)this.list.typeOneThreads.get(position);
         }
         else
         {
            contact = (RecordInfo)this.list.typeTwoThreads.get(position);
         }

         this.list.pendingAddress = contact.address;

         SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(this.list.getApplicationContext()).edit();

         preferencesEditor.putString("selected_number", this.list.pendingAddress);
         preferencesEditor.putString("selected_name", contact.extra);
         preferencesEditor.putInt("LoginOk", 3);

         preferencesEditor.commit();

         this.list.finish();
      }
      catch (Exception e)
      {
      }
   }
}
