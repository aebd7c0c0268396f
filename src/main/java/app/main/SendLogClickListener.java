package app.main;

import android.view.View;

/** "Send log file" button: sends the log in the background (SendLogFileTask). */
final class SendLogClickListener implements View.OnClickListener {
	final BMSActivity activity;

	SendLogClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new SendLogFileTask(this.activity, (byte) 0).execute();
	}
}
