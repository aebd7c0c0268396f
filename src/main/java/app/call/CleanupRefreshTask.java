package app.call;

import bms.filebackup.SpamBackupRestore;

/**
 * Backs up reported spam off the cleanup thread once the log entries are deleted.
 */
final class CleanupRefreshTask implements Runnable {
    final CallLogCleanupTask cleanupTask;

    CleanupRefreshTask(CallLogCleanupTask cleanupTask) {
        this.cleanupTask = cleanupTask;
    }

    @Override
    public final void run() {
        SpamBackupRestore.backupReportSpam(cleanupTask.listener.context);
    }
}
