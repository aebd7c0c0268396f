/*
 * Worker-thread step after a whitelist removal in SpamRemoveClickListener. It reloads the
 * application's contact numbers through BkavApplication and then backs up the whitelist with
 * SpamBackupRestore. The backup runs even when the reload is skipped.
 */
package bms.spam;

import app.main.BkavApplication;

import bms.filebackup.SpamBackupRestore;

final class RemoveWhitelistRunnable implements Runnable {
    final SpamRemoveClickListener parent;

    RemoveWhitelistRunnable(SpamRemoveClickListener spamremoveclicklistener) {
        parent = spamremoveclicklistener;
    }

    @Override
    public final void run() {
        BkavApplication res = (BkavApplication) parent.parent.list
                .getApplicationContext();
        if (res != null) {
            BkavApplication.loadContactNumbers(parent.parent.list
                    .getApplicationContext());
        }
        SpamBackupRestore.backupWhiteList(parent.parent.list);
    }
}
