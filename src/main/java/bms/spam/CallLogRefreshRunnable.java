/*
 * Runs on a worker thread started by CallLogBlockListener after a restore, and writes the spam
 * diary and report backups through SpamBackupRestore.
 */
package bms.spam;

import bms.filebackup.SpamBackupRestore;

final class CallLogRefreshRunnable implements Runnable {
    final CallLogBlockListener listener;
    
    CallLogRefreshRunnable(CallLogBlockListener a) {
        listener = a;
    }

    public final void run() {
	    SpamBackupRestore.backupSpamDiary1(listener.activity.getApplicationContext());
        SpamBackupRestore.backupReportSpam(listener.activity.getApplicationContext());
    }
}
