/*
 * Starts the restore after OK in the data-type dialog. It disables the owner's action button and
 * builds one thread for each chosen file name. Each thread runs a RestoreRunnable with the current
 * type bitmask and its own RestoreProgressHandler over the owner's widgets. The threads are pushed
 * onto SmsBackup.pendingTasks, and then one is popped and started.
 */
package app.backup;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

final class RestoreConfirmListener2 implements DialogInterface.OnClickListener {
	private final List selectedFiles;
	final BackupFileSelectionListener parent;

	RestoreConfirmListener2(BackupFileSelectionListener parent, List selectedFiles) {
		this.parent = parent;
		this.selectedFiles = selectedFiles;
	}

	public final void onClick(DialogInterface requestDialog, int which) {
		// Disabled first so the button cannot be pressed again while these tasks are pending or
		// running.
		this.parent.owner.actionButton.setEnabled(false);
		Iterator iterator = this.selectedFiles.iterator();
		while (iterator.hasNext()) {
			String backupFileName = (String) iterator.next();
			// selectedBackupTypes is passed by value at this moment, so later checkbox changes do
			// not reach tasks that already exist.
			SmsBackup.pendingTasks.push(new Thread(RestoreRunnable.newInstance(
					backupFileName, this.parent.owner.context, BackupDialogHelper.selectedBackupTypes,
					new RestoreProgressHandler(this.parent.owner.context, this.parent.owner.progressBar,
							this.parent.owner.statusView, this.parent.owner.percentView,
							this.parent.owner.layout, this.parent.owner.actionButton),
					2)));
		}

		// Only the popped thread is started here; the others stay in pendingTasks.
		Thread taskToStart = (Thread) SmsBackup.pendingTasks.pop();
		taskToStart.start();
	}
}
