/*
 * Watches content changes and reloads phone numbers when a change arrives more than 5 seconds
 * after the previous one. Closer changes start at most one ObserverResetRunnable thread, guarded
 * by the static resetPending flag, to recheck after five minutes. lastChangeTime is static and
 * shared by every instance.
 */
package app.main;

import android.content.Context;
import android.database.ContentObserver;

import java.util.Calendar;

public final class SettingsChangeObserver extends ContentObserver {
	long changeTime;
	public static long lastChangeTime = 0;
	public static boolean resetPending = false;
	Context context = null;
	
	public SettingsChangeObserver(Context context) {
		super(null);
		this.context = context;
	}

	@Override
	public final boolean deliverSelfNotifications() {
		super.deliverSelfNotifications();
		return true;
	}
	public final void onChange(final boolean selfChange) {
		super.onChange(selfChange);
		changeTime = Calendar.getInstance().getTimeInMillis();
		if (changeTime - lastChangeTime > 5000) {
			BkavApplication application = (BkavApplication) context
					.getApplicationContext();
			if (application != null) {
				BkavApplication.loadPhoneNumbers(context
						.getApplicationContext());
			}
		} else if (!resetPending) {
			resetPending = true;
			Thread observerReset = new Thread(
					new ObserverResetRunnable(SettingsChangeObserver.this));
			observerReset.start();
		}
		// Updated on every change: with changes at 0 ms and 3000 ms, the second sees a 3000 ms
		// gap, which is not over 5000, so it schedules the deferred recheck.
		lastChangeTime = changeTime;
	}
}
