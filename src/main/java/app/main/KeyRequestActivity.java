/*
 * Collects a registration key typed across three fields and joins them. After length, network and
 * phone-number checks, it shows a progress dialog and starts KeyRequestThread with the joined key.
 * The window flags let the screen appear over a non-secure lock screen, turn the display on and
 * keep it on. onStop dismisses any showing progress dialog.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.scan.ScanState;

public class KeyRequestActivity extends Activity {
	TextView orderTitleView;
	EditText key1Edit, key2Edit, key3Edit;
	Button okButton, cancelButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	KeyRequestHandler keyListener = new KeyRequestHandler(this);
	/**
	 * Created only when a click passes every check; null before that.
	 */
	public ProgressDialog progressDialog = null;
	public void cancelButtonClick (View v) {
		finish();
	}
	public void okButtonClick (View v) {
		String registrationKey;
		// The fields are joined without separators; for example "1234", "5678" and "9012" give
		// "123456789012".
		registrationKey = key1Edit.getText().toString();
		registrationKey += key2Edit.getText().toString();
		registrationKey += key3Edit.getText().toString();
		// Only a minimum length of 12 is enforced, so longer keys and any characters pass.
		if (registrationKey.length() < 12) {
			AppUtils.showToast(this, LocalizedStrings.invalidKeyMessage[BkavApplication.languageIndex]);
			return;
		}

		// Without a network, a settings dialog is shown and no request starts.
		if (ScanState.isNetworkAvailable(this) == false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Nimbus Phone Guard");
			builder.setMessage(LocalizedStrings.noConnectionMessage[BkavApplication.languageIndex]);
			DialogInterface.OnClickListener okClickListener = new OpenWirelessSettingsListener(this);
			builder.setPositiveButton(LocalizedStrings.wifiSettingsText[BkavApplication.languageIndex], new OpenWifiSettingsListener(this));
			builder.setNeutralButton(LocalizedStrings.wirelessSettingsText[BkavApplication.languageIndex], okClickListener);
			DialogInterface.OnCancelListener cancelListener = new FinishOnCancelListener3(this);
			builder.setOnCancelListener(cancelListener);
			builder.setNegativeButton(LocalizedStrings.closeText[BkavApplication.languageIndex], null);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.show();
			return;
		}
		
		// An empty HavePhoneNumber shows a toast, and neither the dialog nor the thread starts.
		if (prefs.getString("HavePhoneNumber", "").length() == 0) {
			AppUtils.showToast(this, LocalizedStrings.missingPhoneNumberMessage[BkavApplication.languageIndex]);
		}
		else {
			progressDialog = new ProgressDialog(KeyRequestActivity.this);
			progressDialog.setMessage(LocalizedStrings.checkingKeyMessage[BkavApplication.languageIndex]);
			progressDialog.show();
			// The thread gets this activity and the joined key.
			KeyRequestThread keyRequestThread = new KeyRequestThread(this, registrationKey);

			keyRequestThread.start();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.key);
		orderTitleView = (TextView) findViewById(R.id.order_key_title);
		orderTitleView.setText(LocalizedStrings.enterKeyText[BkavApplication.languageIndex]);
		key1Edit = (EditText) findViewById(R.id.key1);
		key2Edit = (EditText) findViewById(R.id.key2);
		key3Edit = (EditText) findViewById(R.id.key3);
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setText(LocalizedStrings.okText[BkavApplication.languageIndex]);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setText(LocalizedStrings.cancelText[BkavApplication.languageIndex]);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		key1Edit.requestFocus();
		// Only the first two fields get watchers; the third has none.
		key1Edit.addTextChangedListener(new FirstCodeFieldWatcher(this));
		key2Edit.addTextChangedListener(new SecondCodeFieldWatcher(this));
	}
	
	@Override
	protected void onStop() {
		// The null check covers screens where OK never started a request, and isShowing skips a
		// dialog that is already gone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onStop();
	}
}
