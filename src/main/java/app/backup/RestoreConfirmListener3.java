/*
 * Starts the download of the chosen backup files once the restore-options dialog is confirmed.
 * Which button was pressed is not checked.
 */
package app.backup;

import android.content.DialogInterface;

import java.util.List;

final class RestoreConfirmListener3 implements DialogInterface.OnClickListener {
	
	final BackupSelectionListener owner;
    private final List files;
    
    RestoreConfirmListener3(final BackupSelectionListener owner, final List files) {
        super();
        this.owner = owner;
        this.files = files;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The work runs on a new thread, so network and file access stay off the dialog's UI
        // thread.
        new SelectedFilesDownloader(this, this.files).start();
    }
}
