/*
 * Handles the confirm button of the local restore dialog. It closes the dialog, writes the three
 * checkbox states into the static RestoreDialogState.restoreFlags bit set, disables the action
 * button and starts a RestoreTask thread. The task reports to a RestoreProgressHandler built from
 * the controller's views, so progress and completion reach the same screen.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class RestoreConfirmListener implements
		View.OnClickListener
{
	final RestoreDialogState controller;
	private final Dialog dialog;
	private final CheckBox smsCheck;
	private final CheckBox callCheck;
	private final CheckBox contactCheck;

	public RestoreConfirmListener(RestoreDialogState controller,
			Dialog dialog, CheckBox smsCheck, CheckBox callCheck,
			CheckBox contactCheck)
	{
		this.controller = controller;
		this.dialog = dialog;
		this.smsCheck = smsCheck;
		this.callCheck = callCheck;
		this.contactCheck = contactCheck;
	}

	@Override
	public final void onClick(View view)
	{
		this.dialog.dismiss();

		// Each box sets or clears only its own bit and keeps the other two; SMS and contacts
		// checked with call log unchecked gives 1 | 4 = 5.
		if (this.smsCheck.isChecked())
			RestoreDialogState.restoreFlags |= 1;
		else
			RestoreDialogState.restoreFlags &= 6;

		if (this.callCheck.isChecked())
			RestoreDialogState.restoreFlags |= 2;
		else
			RestoreDialogState.restoreFlags &= 5;

		if (this.contactCheck.isChecked())
			RestoreDialogState.restoreFlags |= 4;
		else
			RestoreDialogState.restoreFlags &= 3;
		
		this.controller.actionButton.setEnabled(false);

		// With false as the last argument the task reads the local BACKUP/ folder, not
		// BACKUP/SERVER/; the button stays disabled until the handler gets the completion message.
		new Thread(RestoreTask.createTask(
				this.controller.context,
				RestoreDialogState.restoreFlags,
				new RestoreProgressHandler(
						this.controller.context,
						this.controller.progressBar,
						this.controller.messageView,
						this.controller.countView,
						this.controller.progressLayout,
						this.controller.actionButton), 2, 
						false))
				.start();

		this.dialog.dismiss();
	}
}
