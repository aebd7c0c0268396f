/*
 * Click listener that closes the activity's reset dialog and leaves the activity itself open.
 */
package app.account;

import android.view.View;

final class DismissDialogClickListener implements android.view.View.OnClickListener {
	final ChangePassActivity changePassActivity;

	DismissDialogClickListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}
	
	@Override
	public final void onClick(View view){
		changePassActivity.resetDialog.dismiss(); 
	}
}
