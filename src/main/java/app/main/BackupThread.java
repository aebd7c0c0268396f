package app.main;

import android.content.Context;

import app.backup.SmsBackup;

/**
 * Started from the periodic network job of the free version: catches up a weekly backup that is
 * due (SmsBackup.startScheduledBackup), off the caller's thread.
 */
final class BackupThread extends Thread {
	private final Context context;

	BackupThread(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		SmsBackup.startScheduledBackup(context);
	}
}
