/*
 * A Runnable that DeleteDiaryClickListener starts on its own thread. It calls
 * SpamBackupRestore.backupSpamDiary1 with the activity's application context, away from the UI
 * thread.
 */
package bms.spam;

import bms.filebackup.SpamBackupRestore;

final class DeleteDiaryTask
    implements Runnable
{

    final DeleteDiaryClickListener parent;

    DeleteDiaryTask(DeleteDiaryClickListener deletediaryclicklistener)
    {
        parent = deletediaryclicklistener;
    }

    @Override
    public final void run()
    {
        SpamBackupRestore.backupSpamDiary1(parent.activity.getApplicationContext());
    }
}
