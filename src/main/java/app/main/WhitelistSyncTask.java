package app.main;

import bms.filebackup.SpamBackupRestore;

/**
 * Reloads contact numbers and backs up the whitelist.
 */
final class WhitelistSyncTask implements Runnable {
	/** Reference to parent components */
    final WhitelistAddListener parent;

	/**
	 * Constructor for whitelist synchronization task.
	 * @param parent reference to parent whitelist add listener
	 */
    WhitelistSyncTask(WhitelistAddListener parent) {
    	this.parent = parent;
    }
    
    /** Loads contact numbers and backs up whitelist to file storage */
    @Override
	public final void run() {
    	if ((BkavApplication) parent.activity.getApplicationContext() != null)
    		BkavApplication.loadContactNumbers(parent.activity.getApplicationContext());

    	SpamBackupRestore.backupWhiteList(parent.activity);
    }
}
