package app.setup;

import android.view.View;
import android.widget.Toast;

import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import bms.sms.SmsReceiver;

final class LoginButtonListener implements View.OnClickListener{
	final LoginActivity activity;

	LoginButtonListener(LoginActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.prefs.getString("MD5Pass", "").length() == 0 && !activity.prefs.getBoolean("account conflict", false)) {
			if (!ScanState.isNetworkAvailable(activity.getApplicationContext())) {
				activity.showLoginPrompt();
			} else {
				if (activity.prefs.getInt("Account's Location", 0)!=3)
					activity.checkUserExists();
				else
					activity.checkUserExistsAsync();
			}
		} else {
			activity.password = activity.passwordField.getText().toString();
			SmsReceiver.password = activity.password;
			String savedPassword = activity.prefs.getString("MD5Pass", "");
			if (savedPassword.length() == 0) {
				activity.accountName = activity.prefs.getString("HavePhoneNumber", "");
				if (!ScanState.isNetworkAvailable(activity.getApplicationContext())) {
					activity.showLoginPrompt();
				} else {
					LoginActivity.startLogin(activity, activity.password);
				}
			} else {
				String hashedInput = AppUtils.hashPassword(activity.password);
				if (hashedInput.equals(savedPassword)) {
					SmsReceiver.password = activity.password;
					activity.prefsEditor.putInt("LoginOk", 1);
					activity.prefsEditor.commit();
					activity.finish();
				} else {
					activity.passwordField.setText("");
					AppUtils.showToast(
							activity.getApplicationContext(),
							LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex],
							Toast.LENGTH_LONG);
				}
			}			
		}
	}
}
