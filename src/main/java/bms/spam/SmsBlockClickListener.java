package bms.spam;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.main.ScanLogDatabase;
import bms.sms.SmsUtils;

public final class SmsBlockClickListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i) {
        String s;
        String s1;
        long l;
        ScanLogDatabase database = null;

        try {
            s = activity.itemHolder.number;
            s1 = activity.itemHolder.content;
            l = activity.itemHolder.time;
        	if (activity.spamStore == null)
        		activity.spamStore = SpamDiaryDatabase.getInstance();
        	activity.spamStore.open();
        	
            database = new ScanLogDatabase(activity.getApplicationContext());
            try {
                database.open();
                // The log code is "7" followed by the flag, e.g. flag 11 gives 711.
                database.insertLog(1, Integer.parseInt("7" + activity.itemHolder.flag), l, s);
                if (activity.itemHolder.flag == 11) {
                    long l1 = database.insertWhitelist(s, "", 0);
                    SharedPreferences mySPR = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    SharedPreferences.Editor editor = mySPR.edit();
                    int nw = mySPR.getInt("number_whitelist", 0);
                    // Only a getRowId result of 99 bumps the whitelist counter and reloads
                    // contacts in the background.
                    if (l1 == 99L) {
                        editor.putInt("number_whitelist", nw + 1);
                        editor.commit();
                        (new Thread(new WhitelistRefreshRunnable(this))).start();
                    }
                }
            }
            catch(Exception exception) { }
            // Runs even if logging above failed, since that failure is caught separately.
            database.removeNumber(s);
            
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("address", s);
            contentvalues.put("body", s1);
            contentvalues.put("date", l);
			
            long l3 = SmsUtils.getThreadId(activity.getApplicationContext(), s);
            // Left out when no positive thread id is found.
            if (l3 > 0L)
                contentvalues.put("thread_id", l3);
            try {
                activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), contentvalues);
            }
            catch(Exception exception2) {
            	// Falls back to the generic SMS URI if inserting into the inbox throws.
            	activity.getContentResolver().insert(smsInboxUri, contentvalues);
            }
            SpamDiaryDatabase.delete(activity.itemHolder);
            database.close();
            
            activity.loadOffset = SpamDiaryDatabase.count();
            (new Thread(new SmsRefreshRunnable(this))).start();
        }
        catch(Exception exception3) {
            if (database != null)
                database.close();
            return;
        }
        
        // Reached only when restoring succeeded, so the entry leaves the list.
        activity.diaryAdapter.remove(activity.itemHolder);
        activity.diaryAdapter.notifyDataSetChanged();
    }

    public SmsBlockClickListener(SpamDiaryActivity a) {
        activity = a;
        smsInboxUri = Uri.parse("content://sms/");
    }

    final SpamDiaryActivity activity;
    final Uri smsInboxUri;

}
