package app.setup;

import android.content.DialogInterface;

/**
 * Cho OK khi gui mat khau xong
 * 
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	ConfirmDialogListener(ResultHandler resultHandler)
	{
		this.handler = resultHandler;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}

	final ResultHandler handler;
}
