/*
 * Closes CustomerProInfoActivity when the dialog it is attached to is cancelled, for example by
 * the back key.
 */
package app.main;

import android.content.DialogInterface;

final class FinishOnCancelListener2 implements DialogInterface.OnCancelListener {
	final CustomerProInfoActivity activity;

	FinishOnCancelListener2(CustomerProInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface view) {
		activity.finish();
	}
}
