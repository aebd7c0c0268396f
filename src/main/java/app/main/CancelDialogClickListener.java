/*
 * Click handler for the dialog's cancel button. It dismisses the dialog stored on the activity by
 * the listener it was built from.
 */
package app.main;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
	final ViettelRegisterClickListener dialogListener;
	
	CancelDialogClickListener(ViettelRegisterClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	@Override
	public final void onClick(View v) {
		dialogListener.activity.dialog.dismiss();
	}
}
