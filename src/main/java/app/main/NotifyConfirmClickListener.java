package app.main;

import android.content.DialogInterface;

import bms.privacy.KeyProvider;

/** "Yes" on the update-available dialog: downloads the new version of the application. */
final class NotifyConfirmClickListener implements DialogInterface.OnClickListener {
	final BMSActivity activity;

	NotifyConfirmClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new ApkDownloadTask(this.activity, this.activity).execute(KeyProvider.onServer("http://downloads.example/app/Mobile%20Security.apk"));
	}
}
