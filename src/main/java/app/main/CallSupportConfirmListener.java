package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Yes" on the call-support question: calls the support hotline. */
final class CallSupportConfirmListener implements DialogInterface.OnClickListener {
	final ShowAlertClickListener listener;

	CallSupportConfirmListener(ShowAlertClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BMSActivity activity = listener.activity;
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.hotlineNumber));
		activity.startActivity(intent);
	}
}
