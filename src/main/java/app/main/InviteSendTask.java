package app.main;

/**
 * Named task that waits for a configured interval and then shows invite notification.
 */
final class InviteSendTask implements Runnable {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for invite send task.
	 * @param activity reference to parent activity
	 */
    InviteSendTask(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Sleeps for configured interval; triggers buy notification with custom message */
    @Override
	public final void run() {
		try {
			Thread.sleep(activity.prefs.getInt("interval_invite", 0) * 60000);
			activity.prefsEditor.putBoolean("show_notify", true);
			activity.prefsEditor.commit();
			AutoProtect.showBuyNotification(activity.getApplicationContext(), "", activity.prefs.getString("contentOfInvitation", ""));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
}
