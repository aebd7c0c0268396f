package app.main;

/**
 * Sets BkavApplication.isEnabled after a three-minute delay.
 */
final class DelayedEnableTask implements Runnable {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for delayed enable task.
	 * @param activity reference to parent activity
	 */
    DelayedEnableTask(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Sleeps 3 minutes then re-enables application features */
    @Override
	public final void run() {
		try {
			Thread.sleep(180000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		BkavApplication.isEnabled = true;
    }
}
