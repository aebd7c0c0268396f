package app.setup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import app.main.AppUtils;
import app.main.LocalizedStrings;

final class RetryClickListener implements DialogInterface.OnClickListener{
	final PhoneVerifyTimer timer;
	RetryClickListener(PhoneVerifyTimer timer){
		this.timer=timer;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		try{
		timer.activity.sendCodeButton.setEnabled(true);
		timer.activity.verificationStarted = true;
		AppUtils.verifyInProgress=false;
		timer.activity.progressDialog = new ProgressDialog(timer.activity);
		timer.activity.progressDialog
				.setMessage(LocalizedStrings.checkingAccountMessages[GetPhoneNumber.language]);
		timer.activity.progressDialog.show();
		if (timer.activity.prefs.getInt("Account's Location", 0)!=3)
			ExistUserChecker.startExistUserCheck(timer.activity,
					timer.activity.handler);
		else
			ExistUserChecker.startExistUserCheckThread(timer.activity,
					timer.activity.handler);
		}catch(Exception e){
			Log.e("RetryClickListener", "Could not start account check", e);
			if (timer.activity.progressDialog != null
					&& timer.activity.progressDialog.isShowing())
				timer.activity.progressDialog.dismiss();
		}
	}
}
