/*
 * Recommends a monthly license. When OK is pressed and a network is available, it inserts a
 * scan-log row with code 4 and an updated AppUtils.licenseType, then starts SendSMSService with a
 * fixed number and text. It then opens NotificationPopupActivity and finishes. Without a network
 * it shows only a dialog that links to settings. The static progressDialog is dismissed in onStop
 * if it is showing.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import bms.antitheft.SendSMSService;

import java.util.Date;
import app.scan.ScanState;

public class MonthlyLicenseRecommendActivity extends Activity {
	TextView detailsView;
	Button okButton, cancelButton;
	SharedPreferences prefs = null;
	/**
	 * Static, so it is shared by all instances and outlives any one activity.
	 */
	public static ProgressDialog progressDialog = null;
	LicenseHandler recommendListener = new LicenseHandler(this);
	SharedPreferences.Editor prefsEditor = null;
	
	public final void showMessage(String strMsg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle("Nimbus Phone Guard");
		myAlertDialog.setMessage(strMsg);
		myAlertDialog.setPositiveButton("OK", new DismissClickListener2(this));
		myAlertDialog.show();
	}
	
	public void cancelButtonClick(View v) {
		finish();
	}
	
	public void okButtonClick(View v) {		
		// Without a network, nothing is logged or sent.
		if (ScanState.isNetworkAvailable(this) == false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Nimbus Phone Guard");
			builder.setMessage(LocalizedStrings.noConnectionMessage[BkavApplication.languageIndex]);
			DialogInterface.OnClickListener okClickListener = new WirelessSettingsClickListener2(this);
			builder.setPositiveButton(LocalizedStrings.settingsText[BkavApplication.languageIndex], okClickListener);
			builder.setNegativeButton(LocalizedStrings.closeText[BkavApplication.languageIndex], null);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			
			builder.show();
			return;
        }
		// The database is opened just before the single insert and closed right after it.
		ScanLogDatabase sdb = new ScanLogDatabase(getApplicationContext());
		sdb.open();
		long timeLog = new Date().getTime();
		// Appends the digit 1 to the existing code, or starts from 41 (expired) / 31.
		if (AppUtils.licenseType == 0) {
			if (prefs.getBoolean("experied", false)) AppUtils.licenseType = 41;
			else AppUtils.licenseType = 31;
		}
		else AppUtils.licenseType = Integer.parseInt("" + AppUtils.licenseType + "1");
		sdb.insertLog(4, AppUtils.licenseType, timeLog, "");
		sdb.close();
		// The number and text travel as the "phone number" and "content" extras.
		Intent sendIntent = new Intent(this.getApplicationContext(), SendSMSService.class);
		sendIntent.putExtra("phone number", "9205");
		sendIntent.putExtra("content", "BK1");
		startService(sendIntent);
		// The message is set on the popup class before the popup is started.
		NotificationPopupActivity.setMessage(LocalizedStrings.smsSentMessage[BkavApplication.languageIndex]);
		startActivity(new Intent(this, NotificationPopupActivity.class));
		// Finishing takes this screen off the back stack, so it does not return behind the popup.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		setContentView(R.layout.monthly_license_recommend_layout);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor  = prefs.edit();
		detailsView = (TextView) findViewById(R.id.recommend_details);
		detailsView.setText(LocalizedStrings.monthlyRecommendText[BkavApplication.languageIndex]);
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setText(LocalizedStrings.okText[BkavApplication.languageIndex]);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setText(LocalizedStrings.cancelText[BkavApplication.languageIndex]);
	}
	
	@Override
	protected void onStop() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onStop();
	}
}
