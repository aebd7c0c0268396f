/*
 * Run on a new thread by AddTimeRuleClickListener after a rule is saved. It reloads the
 * application's spam list, then writes the time-list backup through
 * SpamBackupRestore.backupTimeList.
 */
package app.main;

import bms.filebackup.SpamBackupRestore;

final class TimeRuleBackupRunnable implements Runnable {
	final AddTimeRuleClickListener submitListener;

	TimeRuleBackupRunnable(final AddTimeRuleClickListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public final void run() {
		final BkavApplication bkavapplication = (BkavApplication) submitListener.activity
				.getApplicationContext();
		if (bkavapplication != null) {
			bkavapplication.loadSpamList(submitListener.activity.getApplicationContext());
		}
		// The backup runs even when the application context is null and the reload was skipped.
		SpamBackupRestore.backupTimeList(submitListener.activity);
	}
}
