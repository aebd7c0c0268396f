/*
 * Restores a blocked SMS from the diary into the inbox for the record in activity.itemHolder. It
 * writes a scan-log entry, whitelists the sender when the flag is 11, removes the number from the
 * scan database and inserts the message. Then it deletes the diary record, updates the paging
 * offset, starts a backup thread and drops the row from the adapter.
 */
package bms.spam;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.main.ScanLogDatabase;
import bms.sms.SmsUtils;

public final class SmsBlockClickListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
        String number;
        String content;
        long time;
        ScanLogDatabase database = null;

        try {
            number = activity.itemHolder.number;
            content = activity.itemHolder.content;
            time = activity.itemHolder.time;
        	if (activity.spamStore == null)
        		activity.spamStore = SpamDiaryDatabase.getInstance();
        	activity.spamStore.open();
        	
            database = new ScanLogDatabase(activity.getApplicationContext());
            try {
                database.open();
                // The log code is "7" followed by the flag's digits, so flag 11 gives 711. A
                // negative flag makes parseInt throw, and the catch below ignores that.
                database.insertLog(1, Integer.parseInt("7" + activity.itemHolder.flag), time, number);
                if (activity.itemHolder.flag == 11) {
                    long insertResult = database.insertWhitelist(number, "", 0);
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    int whitelistCount = prefs.getInt("number_whitelist", 0);
                    // Only a result of 99 from insertWhitelist raises the stored whitelist counter
                    // and starts the contact-reload and whitelist-backup thread.
                    if (insertResult == 99L) {
                        editor.putInt("number_whitelist", whitelistCount + 1);
                        editor.commit();
                        (new Thread(new WhitelistRefreshRunnable(this))).start();
                    }
                }
            }
            catch(Exception exception) { }
            database.removeNumber(number);
            
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("address", number);
            contentvalues.put("body", content);
            contentvalues.put("date", time);
			
            long threadId = SmsUtils.getThreadId(activity.getApplicationContext(), number);
            // The thread id is added only when the lookup returns a positive id.
            if (threadId > 0L)
                contentvalues.put("thread_id", threadId);
            try {
                activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), contentvalues);
            }
            catch(Exception e) {
            	activity.getContentResolver().insert(smsInboxUri, contentvalues);
            }
            SpamDiaryDatabase.delete(activity.itemHolder);
            database.close();
            
            activity.loadOffset = SpamDiaryDatabase.count();
            (new Thread(new SmsRefreshRunnable(this))).start();
        }
        catch(Exception e) {
            // The database may still be null if the failure came before it was created. Returning
            // here keeps the row in the list.
            if (database != null)
                database.close();
            return;
        }
        
        // Reached only when restoring succeeded, so the entry leaves the list.
        activity.diaryAdapter.remove(activity.itemHolder);
        activity.diaryAdapter.notifyDataSetChanged();
    }

    public SmsBlockClickListener(SpamDiaryActivity diaryActivity) {
        activity = diaryActivity;
        smsInboxUri = Uri.parse("content://sms/");
    }

    final SpamDiaryActivity activity;
    final Uri smsInboxUri;

}
