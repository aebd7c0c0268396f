/*
 * Opens a confirmation dialog asking whether to call technical support, with text taken from the
 * current language's LocalizedStrings entries. The yes button runs CallSupportConfirmListener,
 * which is given this listener. The no button has no listener, so it only closes the dialog.
 */
package app.main;

import android.app.AlertDialog;
import android.view.View;

final class ShowAlertClickListener implements View.OnClickListener {
	final BMSActivity activity;
	
	ShowAlertClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle("Phone Shield");
		builder.setMessage(LocalizedStrings.callTechnicalSupportMessages[BMSActivity.currentLanguageIndex]);		
		// The confirm listener receives this object rather than the activity, and can reach the
		// activity through the final activity field.
		CallSupportConfirmListener callListener = new CallSupportConfirmListener(this);
		builder.setPositiveButton(LocalizedStrings.yesLabels[BMSActivity.currentLanguageIndex], callListener);		
		builder.setNegativeButton(LocalizedStrings.noLabels[BMSActivity.currentLanguageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();		
		return;
	}
}
