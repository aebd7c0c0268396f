/*
 * A Runnable that ClearDiaryListener starts on its own thread. It passes the activity's
 * application context to SpamBackupRestore.backupSpamDiary1, so the backup does not run on the UI
 * thread.
 */
package bms.spam;

import bms.filebackup.SpamBackupRestore;

final class ClearDiaryTask
    implements Runnable
{

    final ClearDiaryListener parent;

    ClearDiaryTask(ClearDiaryListener cleardiarylistener)
    {
        parent = cleardiarylistener;
    }

    @Override
    public final void run()
    {
        SpamBackupRestore.backupSpamDiary1(parent.activity.getApplicationContext());
    }
}
