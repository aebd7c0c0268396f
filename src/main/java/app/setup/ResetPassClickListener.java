package app.setup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

final class ResetPassClickListener implements View.OnClickListener {
	final LoginActivity activity;
	ResetPassClickListener(LoginActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.prefs.getString("MD5Pass", "").length() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Sentinel Guard");
			builder.setMessage(LocalizedStrings.changePasswordMessages[BkavApplication.languageIndex]);
			builder.setPositiveButton("OK", null);
			builder.show();
		} else {
			if (!ScanState.isNetworkAvailable(activity.getApplicationContext())) {
				activity.showLoginPrompt();
			} else {
				String Have2PhoneNumber = activity.prefs.getString("Have2PhoneNumber", "");
				String BMISEmail = activity.prefs.getString("BMISEmail", "");
				if (Have2PhoneNumber.length() > activity.prefs.getString("countrycode", "").length()|| BMISEmail.length() > 0) {
					activity.dialog = new Dialog(activity,R.style.Theme_Dialog_Transparent);
					activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					activity.dialog.setContentView(R.layout.reset_pass_layout);
					TextView textView = (TextView) activity.dialog.findViewById(R.id.textview_content);
					activity.emailCheckBox = (CheckBox) activity.dialog.findViewById(R.id.checkbox_email);
					activity.phoneCheckBox = (CheckBox) activity.dialog.findViewById(R.id.checkbox_phone);
					activity.secondaryButton = (Button) activity.dialog.findViewById(R.id.change_pass_button);
					activity.secondaryButton.setText(LocalizedStrings.resetPasswordLabels[BkavApplication.languageIndex]);
					activity.secondaryButton.setOnClickListener(new GenerateCodeListener(this));
					activity.tertiaryButton = (Button) activity.dialog.findViewById(R.id.cancel_button);
					activity.tertiaryButton.setText(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex]);
					activity.tertiaryButton.setOnClickListener(new DismissDialogListener2(this));
					textView.setText(LocalizedStrings.passwordSentMessages[BkavApplication.languageIndex]);
					if (BMISEmail.length() > 0) {
						activity.emailCheckBox.setText(LocalizedStrings.viaEmailLabels[BkavApplication.languageIndex] + " (" + BMISEmail + ")");
					} else {
						activity.emailCheckBox.setVisibility(View.GONE);
					}
					if (Have2PhoneNumber.length() > activity.prefs.getString("countrycode", "").length()) {
						activity.phoneCheckBox.setText(
							LocalizedStrings.viaTrustedNumberLabels[BkavApplication.languageIndex] + " (" 
								+ activity.prefs.getString("countrycode", "") + AppUtils.normalizeNumber(activity,Have2PhoneNumber) + ")");
					} else {
						activity.phoneCheckBox.setVisibility(View.GONE);
					}
					activity.dialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Sentinel Guard");
					builder.setMessage(LocalizedStrings.changePasswordMessages[BkavApplication.languageIndex]);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setPositiveButton("OK", new EmptyDialogListener(this));
					builder.show();
				}
			}
		}
	}
}
