/*
 * Background loader that fills the BlackList activity's pick list, with an indeterminate progress
 * dialog shown from onPreExecute until onPostExecute. With listType 1 it queries the 20 newest
 * call-log rows and hands the cursor to AddCallLogEntriesRunnable on the UI thread. Otherwise it
 * builds recent SMS senders. It does this either by querying the 20 newest conversations for
 * AddContactEntriesRunnable, or, when the cached "SmsResentList" preference holds 20 or more
 * addresses, by looking up each cached address here. cursor, count and the column indexes are
 * fields because those runnables read them from this task.
 */
package bms.spam;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.CallLog;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.RecordInfo;

import java.util.ArrayList;

final class LoadContactsTask extends AsyncTask {
    final BlackList activity;

    private LoadContactsTask(BlackList blackList) {
        activity = blackList;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    LoadContactsTask(BlackList blackList, byte unused) {
        this(blackList);
    }

    /**
     * Does all of doInBackground's work and always returns null.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    private Void loadEntries() {
        if (activity.listType == 1) {
            activity.typeOneThreads.clear();
            activity.selectedThreads.clear();
            try {
                // The sort string carries a "limit 20" clause through the sortOrder argument,
                // capping the cursor at the 20 most recent calls.
                cursor = activity
                        .getApplicationContext()
                        .getContentResolver()
                        .query(CallLog.Calls.CONTENT_URI, null,
                                null, null, "date DESC limit 20");
                if (cursor != null) {
                    numberColumn = cursor.getColumnIndex("number");
                    dateColumn = cursor.getColumnIndex("date");
                    typeColumn = cursor.getColumnIndex("type");
                    count = cursor.getCount();
                    if (count > 0) {
                        // The cursor is moved to its first row here because the runnable reads
                        // from the current position without moving it first. Any exception in this
                        // block leaves typeOneThreads and selectedThreads empty.
                        cursor.moveToFirst();
                        activity
                                .runOnUiThread(new AddCallLogEntriesRunnable(
                                        this));
                    }
                }
            } catch (Exception e) {
            }
        } else {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(activity
                            .getApplicationContext());
            activity.typeTwoThreads.clear();
            // The cached value is a semicolon-joined address list; it is null when nothing has
            // been stored yet.
            String lc = prefs.getString("SmsResentList", null);
            activity.contactList = BlackList.splitBySemicolon(lc);
            // Fewer than 20 cached addresses, including none, triggers a fresh conversation query.
            // For example, 5 cached addresses lead to a query, while 20 lead to the per-address
            // loop below.
            if (activity.contactList.size() < 20) {
                Uri mSmsQueryUri = Uri
                        .parse("content://sms/conversations");
                try {
                    Cursor queried;
                    cursor = queried = activity
                            .getApplicationContext()
                            .getContentResolver()
                            .query(mSmsQueryUri,
                                    new String[] { "thread_id" },
                                    null, null, "date desc limit 20");
                    if (queried != null) {
                        // contactList is replaced with an empty list so that
                        // AddContactEntriesRunnable rebuilds it from the queried threads.
                        activity.contactList = new ArrayList();
                        count = cursor.getCount();
                        if (count > 0) {
                            cursor.moveToFirst();
                            activity
                                    .runOnUiThread(new AddContactEntriesRunnable(
                                            this));
                            // The joined contactList is stored back under "SmsResentList" so later
                            // runs can take the cached path.
                            SharedPreferences.Editor e = prefs.edit();
                            String s = BlackList
                                    .joinBySemicolon(activity.contactList);
                            e.putString("SmsResentList", s);
                            e.commit();
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                if (!activity.contactList.isEmpty()) {
                    for (int i = 0; i < activity.contactList.size(); i++) {
                        // This runs on the background thread for every cached address. Addresses
                        // whose lookup returns null are skipped without publishing progress.
                        RecordInfo record = BlackList
                                .getLastInboxSmsByAddress(
                                        activity,
                                        activity.getApplicationContext(),
                                        (String) activity.contactList
                                                .get(i));
                        if (record != null) {
                            activity.typeTwoThreads
                                    .add(record);
                            publishProgress();
                        }
                    }

                }
            }
        }
        return null;
    }

    // Lets the UI-thread runnables publish progress through this task.
    final void reportProgress() {
        publishProgress();
    }

    ProgressDialog progressDialog;
    /**
     * The cursor is shared with the UI-thread runnables, which each advance it one row per loop
     * pass.
     */
    Cursor cursor;
    /**
     * count holds the cursor's row count and bounds the runnables' loops.
     */
    int count;
    /**
     * The column indexes come from getColumnIndex and are set only on the call-log path.
     */
    int numberColumn;
    int dateColumn;
    int typeColumn;

    @Override
    protected final Object doInBackground(Object... par) {
        return loadEntries();
    }

    @Override
    protected final void onPostExecute(Object res) {
        Void vr = (Void) res;
        // The adapter is refreshed once more after the background work, and then the dialog opened
        // in onPreExecute is dismissed.
        activity.threadAdapter.notifyDataSetChanged();
        super.onPostExecute(vr);
        progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(
                activity,
                LocalizedStrings.fetchingInfoMessages[BkavApplication.languageIndex],
                LocalizedStrings.progressingMessages[BkavApplication.languageIndex],
                true);
        super.onPreExecute();
    }

}
