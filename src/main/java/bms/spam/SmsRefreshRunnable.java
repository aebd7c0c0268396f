/*
 * Runs on a worker thread started by SmsBlockClickListener after a restore, and writes the spam
 * diary and report backups through SpamBackupRestore.
 */
package bms.spam;

import bms.filebackup.SpamBackupRestore;

final class SmsRefreshRunnable implements Runnable {
    final SmsBlockClickListener listener;
    
    SmsRefreshRunnable(SmsBlockClickListener a) {
        listener = a;
    }

    public final void run() {
    	SpamBackupRestore.backupSpamDiary1(listener.activity.getApplicationContext());
        SpamBackupRestore.backupReportSpam(listener.activity.getApplicationContext());
    }
}
