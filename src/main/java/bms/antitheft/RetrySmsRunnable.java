package bms.antitheft;

import android.content.ContentValues;
import android.net.Uri;

import app.main.AppUtils;

import java.util.Calendar;

/** Keeps a copy of an SMS that SendSMSService sent in the phone's sent folder. */
final class RetrySmsRunnable implements Runnable {
	final SendSMSService service;
	final String content;
	final String phoneNumber;

	RetrySmsRunnable(SendSMSService service, String content, String phoneNumber) {
		this.service = service;
		this.content = content;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues();
		values.put("address", phoneNumber);
		values.put("body", content);
		values.put("date", Calendar.getInstance().getTimeInMillis());
		try {
			service.getApplicationContext().getContentResolver().insert(Uri.parse("content://sms/sent"), values);
		} catch (Exception e) {
			AppUtils.log("RetrySmsRunnable::run::Exception = " + e.toString());
		}
	}
}
