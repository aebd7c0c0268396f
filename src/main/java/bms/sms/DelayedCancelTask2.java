package bms.sms;

import android.content.Context;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

/**
 * Takes the notification of a message blocked while the licence is expired (id 1991) off after
 * a while and leaves its text in the ongoing notification.
 */
final class DelayedCancelTask2 implements Runnable {
	final Context context;
	final String text;

	DelayedCancelTask2(Context context, String text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		SmsReceiver.notificationManager.cancel(1991);
		SmsReceiver.showOngoingNotification(context,
				LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex], text);
	}
}
