package bms.sms;

import android.content.Intent;

/**
 * A WAP push as SmsReceiver reads it: the intent, the sender ("from"), the link, the text and
 * the kind (1 service indication, 2 service loading, 3 other).
 */
final class SmsIntentInfo {
	Intent intent;
	String body;
	String subject;
	String sender;
	int priority;

	SmsIntentInfo(Intent intent) {
		this.intent = intent;
	}
}
