package app.main;

/** Thread that waits 20 seconds and then copies the database again. */
final class DelayedRefreshThread extends Thread {

	/** Reference to parent components */
	final BMSActivity activity;

	/**
	 * Constructor for delayed database refresh thread.
	 * @param activity the parent activity
	 */
	DelayedRefreshThread(BMSActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			sleep(20000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.copyDatabaseFromRaw();
	}
}
