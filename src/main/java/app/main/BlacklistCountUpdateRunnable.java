/*
 * Runs off the UI thread after a blacklist add. It reloads the application's cached SMS numbers
 * and short prefixes, then writes a backup of the blacklist through SpamBackupRestore.
 */
package app.main;

import bms.filebackup.SpamBackupRestore;

final class BlacklistCountUpdateRunnable implements Runnable {
	final BlacklistAddClickListener owner;

	BlacklistCountUpdateRunnable(BlacklistAddClickListener sl) {
		this.owner = sl;
	}

	@Override
	public final void run() {
		BkavApplication app = (BkavApplication) 
				owner.activity.getApplicationContext();
		// The reloads run only when the application context is the custom application class. The
		// backup below runs either way.
		if (app != null) {
			BkavApplication.loadSmsNumbers(owner.activity.getApplicationContext());
			app.loadShortPrefixes(owner.activity.getApplicationContext());
		}

		SpamBackupRestore.backupBlackList(this.owner.activity);
	}
}
