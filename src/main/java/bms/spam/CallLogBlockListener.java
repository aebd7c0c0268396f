/*
 * Restores a blocked call from the spam diary into the phone's call log when the dialog's positive
 * button is pressed, using the record the activity holds in itemHolder. It adds a call log row
 * only if none with the same number and date exists. Then it deletes the diary record, refreshes
 * the activity's paging offset, starts a backup thread and removes the item from the list.
 */
package bms.spam;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

public final class CallLogBlockListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i) {
        try {
        	ContentResolver cr = activity.getContentResolver();
        	Cursor checkCursor = cr.query(CallLog.Calls.CONTENT_URI, null, "number=? and date=?",
        			new String[] { String.valueOf(activity.itemHolder.number), String.valueOf(activity.itemHolder.time) }, null);
        	// A null cursor counts as not absent, so a failed query skips the restore and the
        	// entry stays in the list.
        	boolean absent = checkCursor != null && checkCursor.getCount() == 0;
        	if (checkCursor != null)
        		checkCursor.close();
        	if (absent) {
        		ContentValues cv = new ContentValues();
				cv.clear();
				cv.put("number", activity.itemHolder.number);
		        cv.put("date", activity.itemHolder.time);
		        // Type 3 is CallLog.Calls.MISSED_TYPE, so the restored call shows as a missed call
		        // with zero duration.
		        cv.put("type", 3);
		        cv.put("duration", 0);
		        cr.insert(CallLog.Calls.CONTENT_URI, cv);

                // Remove spam record and remove from report list file
                if (activity.spamStore == null)
                	activity.spamStore = SpamDiaryDatabase.getInstance();
        		activity.spamStore.open();
        		SpamDiaryDatabase.delete(activity.itemHolder);
        		// After the delete, the offset is set to the number of records that remain in the
        		// diary.
        		activity.loadOffset = SpamDiaryDatabase.count();
        		
			    (new Thread(new CallLogRefreshRunnable(this))).start();
                
                activity.diaryAdapter.remove(activity.itemHolder);
                activity.diaryAdapter.notifyDataSetChanged();
        	} 
            
        } catch (Exception e) {
        	// Any exception, including one from the insert or the delete, is only logged, and
        	// steps after it do not run.
        	Log.e("CallLogBlockListener", "Restoring the blocked call failed", e);
        }
    }

    public CallLogBlockListener(SpamDiaryActivity a) {
        activity = a;
    }

    final SpamDiaryActivity activity;
}
