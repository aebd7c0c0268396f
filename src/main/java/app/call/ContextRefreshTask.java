package app.call;

import android.content.Context;

import bms.filebackup.SpamBackupRestore;

/**
 * Runs the spam diary backup after a notification, off the caller's thread.
 */
public final class ContextRefreshTask implements Runnable {
     
    private final Context context;

    public ContextRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        SpamBackupRestore.backupSpamDiary1(context);
    }
}
