/*
 * Performs the removal confirmed in SpamItemClickListener2's dialog. list.type 1 removes the
 * number from the blacklist, 2 from the whitelist, and any other type removes the text from the
 * content list. The matching count preference is decremented only when the database reports a
 * removal. A worker thread then reloads caches and writes a backup. Meanwhile this call closes the
 * database and drops the entry from arrThreads and the adapter either way.
 */
package bms.spam;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.main.ScanLogDatabase;

final class SpamRemoveClickListener implements DialogInterface.OnClickListener {
    final SpamItemClickListener2 parent;
    private final SharedPreferences preferences;
    private final SpamContact entry;

    SpamRemoveClickListener(SpamItemClickListener2 spamitemclicklistener2,
            SharedPreferences prefs, SpamContact contact) {
        parent = spamitemclicklistener2;
        preferences = prefs;
        entry = contact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ScanLogDatabase db = new ScanLogDatabase(
                parent.list.getApplicationContext());
        db.open();
        SharedPreferences.Editor e = preferences.edit();
        if (parent.list.type == 1) {
            if (db.removeBlacklistNumber(entry.number)) {
                // A stored count of 5 becomes 4. An absent key reads as 0 and is stored as -1.
                int number = preferences.getInt("number_blacklist", 0) - 1;
                e.putInt("number_blacklist", number);
                e.commit();
            }
            // The thread is started without waiting, so the reload and backup may finish after
            // db.close and after the list refresh below.
            Thread backupThread = new Thread(new ReloadBlockRunnable(this));
            backupThread.start();
        } else if (parent.list.type == 2) {
            if (db.removeWhitelistNumber(entry.number)) {
                int number = preferences.getInt("number_whitelist", 0) - 1;
                e.putInt("number_whitelist", number);
                e.commit();
            }
            Thread backupThread = new Thread(new RemoveWhitelistRunnable(this));
            backupThread.start();
        } else {
            if (db.removeContent(entry.text)) {
                int number = preferences.getInt("number_contentlist", 0) - 1;
                e.putInt("number_contentlist", number);
                e.commit();
            }
            Thread backupThread = new Thread(new RemoveContentRunnable(this));
            backupThread.start();
        }
        db.close();
        parent.list.arrThreads.remove(entry);
        parent.list.adapterList.notifyDataSetChanged();
    }
}
