/*
 * Deferred follow-up for SettingsChangeObserver: after five minutes it reloads phone numbers if
 * the observer's changeTime is more than 5 seconds past the shared lastChangeTime. It then clears
 * resetPending so the observer can schedule another follow-up.
 */
package app.main;

final class ObserverResetRunnable implements Runnable {
	final SettingsChangeObserver observer;

	ObserverResetRunnable(SettingsChangeObserver observer) {
		this.observer = observer;
	}

	public final void run() {
		try {
			// Wait five minutes before handling a burst of changes.
			Thread.sleep(300000L);
			if (observer.changeTime - SettingsChangeObserver.lastChangeTime > 5000) {
				BkavApplication application = (BkavApplication) observer.context.
						getApplicationContext();
				if (application != null)
					BkavApplication.loadPhoneNumbers(observer.context.
							getApplicationContext());
			}
			SettingsChangeObserver.resetPending = false;
		} catch (final InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
	}
}
