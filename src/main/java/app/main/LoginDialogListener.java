package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.setup.LoginActivity;

/**
 * Listener for login dialog
 */
final class LoginDialogListener implements DialogInterface.OnClickListener {
	final BackupClickListener owner;
	
	/**
	 * @param owner Backup button listener
	 */
	LoginDialogListener(BackupClickListener owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.activity, LoginActivity.class);
		owner.activity.startActivity(intent);
	}
}
