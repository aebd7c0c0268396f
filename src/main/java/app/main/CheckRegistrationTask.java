package app.main;

import android.os.Handler;

import java.util.Timer;

import app.setup.ExistUserChecker;
import app.scan.ScanState;

/** Checks account existence; cancels the timer once the check has succeeded. */
final class CheckRegistrationTask implements Runnable {
	/** Reference to parent task */
	final CheckRegistrationTimerTask task;
	
	/** Reference to parent timer */
	private final Timer timer;
	
	/** Constructor for registration check task.
	 * @param task parent timer task
	 * @param timer parent timer
	 */
	CheckRegistrationTask(CheckRegistrationTimerTask task, Timer timer) {
		this.task = task;
		this.timer = timer;
	}

	@Override
	public final void run() {
		try {
			if (task.activity.prefs.getBoolean("checkExistUserSuccess", false) == true) {
				timer.cancel();
			} else {
				if (task.activity.prefs.getString("HavePhoneNumber", "").length() > 0) {
					if (ScanState.isNetworkAvailable(task.activity)) {
				        if(task.activity.prefs.getInt("Account's Location", 0) != 3)
				        {
				        	ExistUserChecker.startExistUserCheck(task.activity, new Handler());
				        }
				        else
				        {
				        	ExistUserChecker.startExistUserCheckThread(task.activity, new Handler());
				        }
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
