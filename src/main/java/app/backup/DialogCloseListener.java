/*
 * Listener for Cancel and for dismissing the file picker, and it does nothing, so closing the
 * dialog just dismisses it and leaves the selections unused.
 */
package app.backup;

import android.content.DialogInterface;

final class DialogCloseListener
		implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	final BackupDialogHelper owner;

	DialogCloseListener(BackupDialogHelper owner) {
		this.owner = owner;
	}

	public final void onCancel(DialogInterface requestDialog) {
	}

	public final void onClick(DialogInterface requestDialog, int which) {
	}
}
