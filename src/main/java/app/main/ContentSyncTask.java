package app.main;

import bms.filebackup.SpamBackupRestore;

/**
 * Runs the backup after a blocked word was added.
 */
final class ContentSyncTask implements Runnable {
	/** Reference to parent components */
    final ContentAddListener parent;

	/**
	 * Constructor for content synchronization task.
	 * @param parent reference to parent content add listener
	 */
    ContentSyncTask(ContentAddListener parent) {
    	this.parent = parent;
    }
    
    @Override
	public final void run() {
    	SpamBackupRestore.backupWhiteListMaxId(parent.activity);
    }
}
