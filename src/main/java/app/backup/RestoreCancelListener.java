/*
 * Click handler for the restore dialog's cancel button: it re-enables the action button held by
 * RestoreDialogState and closes the dialog, so no restore starts.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

public final class RestoreCancelListener implements View.OnClickListener
{
	final RestoreDialogState controller;
	private final Dialog dialog;

	public RestoreCancelListener(RestoreDialogState controller,
			Dialog dialog)
	{
		this.controller = controller;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		this.controller.actionButton.setEnabled(true);
		this.dialog.dismiss();
	}
}
