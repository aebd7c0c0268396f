package bms.sms;

import android.content.Context;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

/**
 * Takes the blocked-SMS notification off after a while and leaves the text of the block in the
 * ongoing notification, whose tap opens the diary.
 */
final class DelayedCancelTask implements Runnable {
	final Context context;
	final String text;

	DelayedCancelTask(Context context, String text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		SmsReceiver.notificationManager.cancel(SmsReceiver.notificationId);
		SmsReceiver.showOngoingNotification(context,
				LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex], text);
	}
}
