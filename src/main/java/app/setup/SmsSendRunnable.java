package app.setup;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;

import bms.sms.SendingBroadcastReceiver;

final class SmsSendRunnable implements Runnable{
	final GetPhoneNumber activity;
	private final SmsManager smsManager;
	private final String message,destination;
	private final PendingIntent deliveredIntent,sentIntent;
	SmsSendRunnable(GetPhoneNumber activity,SmsManager smsManager,String message,PendingIntent sentIntent,PendingIntent deliveredIntent,String destination){
		this.activity=activity;
		this.smsManager=smsManager;
		this.message=message;
		this.sentIntent=sentIntent;
		this.deliveredIntent=deliveredIntent;
		this.destination=destination;
	}
	@Override
	public void run() {
		try {
			smsManager.sendTextMessage(destination, null,
					message, sentIntent, deliveredIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Thread.sleep(10 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Retry with the alternative numbers until the send result reports success
		while (SendingBroadcastReceiver.resultCode != Activity.RESULT_OK) {
			if (SendingBroadcastReceiver.resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
					&& !GetPhoneNumber.altNumberTried) {
				GetPhoneNumber.smsStage = 1;
				try {
					smsManager.sendTextMessage(GetPhoneNumber.altNumber, null,
							message, sentIntent, deliveredIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				GetPhoneNumber.altNumberTried = true;
				try {
					Thread.sleep(10 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else if (SendingBroadcastReceiver.resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
				GetPhoneNumber.smsStage = 2;
				try {
					smsManager.sendTextMessage(GetPhoneNumber.fallbackNumber,
							null, message, sentIntent, deliveredIntent);
				} catch (Exception e) {
					e.printStackTrace();
					activity.sendFailed = true;
					break;
				}
				try {
					Thread.sleep(10 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			} else {
				break;
			}
		}
	}
}
