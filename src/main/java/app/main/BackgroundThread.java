package app.main;

/**
 * Thread to copy default database from apk
 */
final class BackgroundThread extends Thread {
	final BMSActivity activity;
	
	/**
	 * @param activity Main activity
	 */
	BackgroundThread(BMSActivity activity) {
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		activity.copyDatabaseFromRaw();
	}
}
