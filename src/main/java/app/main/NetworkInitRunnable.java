/*
 * Passes the service's application context to SpamBackupRestore.backupReportSpam on whichever
 * thread runs it.
 */
package app.main;

final class NetworkInitRunnable implements Runnable {
	final NetworkTimerProcesser service;

	NetworkInitRunnable(NetworkTimerProcesser service) {
		this.service = service;
	}
	public final void run() {
		bms.filebackup.SpamBackupRestore.backupReportSpam(
				service.getApplicationContext());
	}
}
