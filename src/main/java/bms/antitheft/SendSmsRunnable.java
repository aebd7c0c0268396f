package bms.antitheft;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;

import bms.sms.SendingBroadcastReceiver;

/**
 * Waits for the send report of an SMS of SendSMSService and sends it again, every 10 seconds,
 * until it is reported sent or it has been sent three times.
 */
final class SendSmsRunnable implements Runnable {
	final SendSMSService service;
	private final String phoneNumber;
	private final SmsManager smsManager;
	private final String message;
	private final PendingIntent sentIntent;
	private final PendingIntent deliveredIntent;

	SendSmsRunnable(SendSMSService service, String phoneNumber, SmsManager smsManager, String message,
			PendingIntent sentIntent, PendingIntent deliveredIntent) {
		this.service = service;
		this.phoneNumber = phoneNumber;
		this.smsManager = smsManager;
		this.message = message;
		this.sentIntent = sentIntent;
		this.deliveredIntent = deliveredIntent;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(10 * 1000);
			} catch (InterruptedException e) {
				return;
			}
			if (SendingBroadcastReceiver.resultCode == Activity.RESULT_OK || service.sentCount >= 3) {
				return;
			}
			try {
				service.sentCount++;
				smsManager.sendTextMessage(phoneNumber, null, message, sentIntent, deliveredIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
