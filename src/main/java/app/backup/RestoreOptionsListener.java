/*
 * Handles OK in the server restore options dialog: it records the checked parts in
 * RestoreLauncher.selectedFlags, disables the shared restore button and starts a
 * ServerFileDownloadThread that is given this listener.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

final class RestoreOptionsListener implements
		View.OnClickListener
{
	final RestoreLauncher controller;
	private final Dialog dialog;
	private final CheckBox smsCheck;
	private final CheckBox callCheck;
	private final CheckBox contactCheck;

	RestoreOptionsListener(RestoreLauncher controller,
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
		// Each box sets or clears only its own bit and keeps the others; SMS alone gives 1, all
		// three give 7.
		if (this.smsCheck.isChecked())
			RestoreLauncher.selectedFlags |= 1;
		else
			RestoreLauncher.selectedFlags &= 6;

		if (this.callCheck.isChecked())
			RestoreLauncher.selectedFlags |= 2;
		else
			RestoreLauncher.selectedFlags &= 5;

		if (this.contactCheck.isChecked())
			RestoreLauncher.selectedFlags |= 4;
		else
			RestoreLauncher.selectedFlags &= 3;
		
		// The button is disabled before the download starts so it cannot be pressed again while
		// the thread runs.
		RestoreLauncher.restoreButton.setEnabled(false);
		ServerFileDownloadThread downloadThread = new ServerFileDownloadThread(this);
		downloadThread.start();
		
		this.dialog.dismiss();
	}
}
