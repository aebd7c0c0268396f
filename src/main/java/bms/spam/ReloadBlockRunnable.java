/*
 * Runs on the worker thread that SpamRemoveClickListener starts after a blacklist removal. It
 * reloads the application's SMS numbers and short prefixes through BkavApplication. It then backs
 * up the blacklist with SpamBackupRestore, reaching the ViewList through parent.parent.list.
 */
package bms.spam;

import app.main.BkavApplication;

import bms.filebackup.SpamBackupRestore;

final class ReloadBlockRunnable implements Runnable {
    final SpamRemoveClickListener parent;

    ReloadBlockRunnable(SpamRemoveClickListener spamremoveclicklistener) {
        parent = spamremoveclicklistener;
    }

    @Override
    public final void run() {
        BkavApplication res = (BkavApplication) parent.parent.list
                .getApplicationContext();
        if (res != null) {
            BkavApplication.loadSmsNumbers(parent.parent.list
                    .getApplicationContext());
            res.loadShortPrefixes(parent.parent.list.getApplicationContext());
        }
        SpamBackupRestore.backupBlackList(parent.parent.list);
    }
}
