package app.setup;

import android.content.DialogInterface;

/**
 * Cho OK tren dialog bao so khop
 * 
 */
final class DismissClickListener implements DialogInterface.OnClickListener
{
	DismissClickListener(ResultHandler resultHandler)
	{
		this.handler = resultHandler;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}

	final ResultHandler handler;
}
