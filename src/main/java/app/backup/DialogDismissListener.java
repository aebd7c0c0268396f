package app.backup;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	
	final BackupActivity activity;
	
	private DialogDismissListener(final BackupActivity activity) {
        super();
        this.activity = activity;
    }
	
	DialogDismissListener(BackupActivity activity, byte unused) {
        this(activity);
    }
	
	@Override
	public final void onCancel(DialogInterface dialog) {
        BackupActivity.restoreButton.setEnabled(true);
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BackupActivity.restoreButton.setEnabled(true);
	}
}
