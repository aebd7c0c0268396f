/*
 * Worker-thread step after a blocked-word removal in SpamRemoveClickListener; its only action is
 * SpamBackupRestore.backupWhiteListMaxId with the ViewList activity.
 */
package bms.spam;

import bms.filebackup.SpamBackupRestore;

final class RemoveContentRunnable implements Runnable {
    final SpamRemoveClickListener parent;

    RemoveContentRunnable(SpamRemoveClickListener spamremoveclicklistener) {
        parent = spamremoveclicklistener;
    }

    @Override
    public final void run() {
        SpamBackupRestore.backupWhiteListMaxId(parent.parent.list);
    }
}
