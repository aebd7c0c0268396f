package app.call;

import bms.filebackup.SpamBackupRestore;

/**
 * Backs up reported spam with the application context after DelayedCallLogCleanup has deleted the
 * entries.
 */
final class DelayedRefreshTask implements Runnable {
    final DelayedCallLogCleanup delayedTask;

    DelayedRefreshTask(DelayedCallLogCleanup delayedTask) {
        this.delayedTask = delayedTask;
    }

    @Override
    public final void run() {
        SpamBackupRestore.backupReportSpam(delayedTask.listener.context.getApplicationContext());
    }
}
