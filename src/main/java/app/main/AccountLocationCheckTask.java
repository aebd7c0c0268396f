package app.main;

/**
 * Checks the account location unless it is already in state 3.
 */
final class AccountLocationCheckTask implements Runnable {
	/** Reference to parent components */
    final BMSActivity activity;

	/**
	 * Constructor for account location check task.
	 * @param activity reference to parent activity
	 */
    AccountLocationCheckTask(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Checks account location if not in configured state. */
    @Override
	public final void run() {
        if(activity.prefs.getInt("Account's Location", 0) != 3)
        {
        	AppUtils.updateLicenseStatus(activity.getApplicationContext());
        }
    }
}
