package bms.sms;

import android.content.Context;

/**
 * Waits until the phone's SMS app has had time to store a blocked message, then removes that
 * copy from the SMS store.
 */
final class DelayedCheckTask implements Runnable {
	final SmsReceiver receiver;
	final Context context;
	final String body;
	final String number;
	final long threadId;

	DelayedCheckTask(SmsReceiver receiver, Context context, String body, String number, long threadId) {
		this.receiver = receiver;
		this.context = context;
		this.body = body;
		this.number = number;
		this.threadId = threadId;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		SmsUtils.processBlockedSms(context, body, number);
	}
}
