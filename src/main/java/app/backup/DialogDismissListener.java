/*
 * Re-enables RestoreController's shared actionButton whenever a dialog it is attached to is
 * cancelled or any of its buttons is pressed.
 */
package app.backup;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	
	final RestoreController activity;
	
	private DialogDismissListener(final RestoreController activity) {
        super();
        this.activity = activity;
    }
	
	/**
	 * The byte argument is ignored, and this constructor only delegates to the private one.
	 */
	DialogDismissListener(RestoreController activity, byte unused) {
        this(activity);
    }
	
	@Override
	public final void onCancel(DialogInterface dialog) {
        RestoreController.actionButton.setEnabled(true);
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RestoreController.actionButton.setEnabled(true);
	}
}
