/*
 * Dialog button listener whose click runs no code, so pressing the button only closes the dialog.
 */
package app.account;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ChangePassActivity changePassActivity;

	NoOpDialogClickListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i){

	}
}
