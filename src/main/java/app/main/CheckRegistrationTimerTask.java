package app.main;

import java.util.Timer;
import java.util.TimerTask;

/** Timer task that periodically checks account registration on UI thread. */
final class CheckRegistrationTimerTask extends TimerTask {
	
	/** Reference to parent components */
	final BMSActivity activity;

	/** Reference to parent timer */
	private final Timer timer;
	
	/** Constructor for registration check timer task.
	 * @param activity parent activity
	 * @param timer parent timer
	 */
	CheckRegistrationTimerTask(BMSActivity activity, Timer timer) {
		super();
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new CheckRegistrationTask(this, timer));
	}
}
