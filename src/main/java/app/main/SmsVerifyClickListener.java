/*
 * Click handler for LicenseExpiredActivity. Without a stored phone number it opens LoginActivity.
 * Otherwise it shows a progress dialog, resets the shared SMS verification flags in AppUtils, asks
 * SendSMSService to send a fixed SMS, and starts a SmsVerifyTimer that polls for verification. The
 * timer reads and writes clicked and progressDialog.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import bms.antitheft.SendSMSService;
import app.setup.LoginActivity;

import java.util.Calendar;

final class SmsVerifyClickListener implements View.OnClickListener {
	final LicenseExpiredActivity activity;
	ProgressDialog progressDialog;
	boolean clicked;
	
	private SmsVerifyClickListener(LicenseExpiredActivity _activity) {
		clicked = false;
		activity = _activity;
	}

	public final void onClick(View view) {
		String user = activity.prefs.getString("HavePhoneNumber", "");
		if (user.length() == 0) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// Dismisses the dialog from an earlier click before replacing it, so repeated clicks
			// leave one dialog showing.
			if (progressDialog != null)
				progressDialog.dismiss();
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(LocalizedStrings.progressingMessages[BkavApplication.languageIndex]);
			progressDialog.show();
			AppUtils.smsVerified = false;
			AppUtils.waitingForSms = true;
			AppUtils.smsRequestTime = Calendar.getInstance().getTimeInMillis();
			Intent sendSms = new Intent(activity, SendSMSService.class);
			sendSms.putExtra("phone number", "5550199");
			sendSms.putExtra("content", "BK");
			activity.startService(sendSms);
			new SmsVerifyTimer(this).start();
		}
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible overload a signature
	 * distinct from the private constructor.
	 */
	SmsVerifyClickListener(LicenseExpiredActivity _activity, byte byte0) {
		this(_activity);
	}
}
