/*
 * Shows a form for name, address, phone and email, prefilled from the default shared preferences.
 * Every label and button text is picked from LocalizedStrings arrays by the shared language index.
 * The update handler shows a progress dialog and starts CustomerInfoSubmitTask on a new thread,
 * passing it this activity. The static showNoConnectionDialog builds a dialog for a given activity
 * that offers Wi-Fi or wireless settings.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class CustomerProInfoActivity extends Activity {
	TextView titleView = null;
	TextView nameLabelView = null;
	TextView addressLabelView = null;
	TextView phoneLabelView = null;
	TextView emailLabelView = null;
	EditText nameEdit = null;
	EditText addressEdit = null;
	EditText phoneEdit = null;
	EditText emailEdit = null;
	Button updateButton = null;
	Button cancelButton = null;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	/**
	 * Built with this activity when the instance is constructed, before onCreate runs.
	 */
	CustomerProInfoHandler infoListener = new CustomerProInfoHandler(this);
	
	/**
	 * Null until the first update click; each click replaces it with a new dialog.
	 */
	public ProgressDialog progressDialog = null;

	// Offers to open the network settings when there is no connection.
	static void showNoConnectionDialog(CustomerProInfoActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Nimbus Phone Guard");
		builder.setMessage(LocalizedStrings.noConnectionMessage[BkavApplication.languageIndex]);
		WirelessSettingsListener wirelessListener = new WirelessSettingsListener(activity);
		builder.setPositiveButton(LocalizedStrings.wifiSettingsText[BkavApplication.languageIndex], new WifiSettingsListener(activity));
		builder.setNeutralButton(LocalizedStrings.wirelessSettingsText[BkavApplication.languageIndex], wirelessListener);
		builder.setOnCancelListener(new FinishOnCancelListener2(activity));
		builder.setNegativeButton(LocalizedStrings.closeText[BkavApplication.languageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
	}

	/**
	 * Closes the form; nothing typed into the fields is saved by this class.
	 */
	public void cancelCustomerProInfoButton(View v) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.update_pro_info);
		
		titleView = (TextView) findViewById(R.id.title_textView);
		titleView.setText(LocalizedStrings.updateInfoText[BkavApplication.languageIndex]);
		
		nameLabelView = (TextView) findViewById(R.id.name_info_textview);
		nameLabelView.setText(LocalizedStrings.nameLabel[BkavApplication.languageIndex]);

		addressLabelView = (TextView) findViewById(R.id.address_info_textview);
		addressLabelView.setText(LocalizedStrings.addressLabel[BkavApplication.languageIndex]);

		phoneLabelView = (TextView) findViewById(R.id.phone_info_textview);
		phoneLabelView.setText(LocalizedStrings.phoneLabel[BkavApplication.languageIndex]);

		emailLabelView = (TextView) findViewById(R.id.email_info_textview);
		emailLabelView.setText(LocalizedStrings.emailLabel[BkavApplication.languageIndex]);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		// A preference that was never written shows as an empty field.
		nameEdit = (EditText) findViewById(R.id.editText_name);
		nameEdit.setText(prefs.getString("customerProInfoName", ""));
		
		addressEdit = (EditText) findViewById(R.id.editText_address);
		addressEdit.setText(prefs.getString("customerProInfoAddress", ""));
		
		phoneEdit = (EditText) findViewById(R.id.editText_phone);
		phoneEdit.setText(prefs.getString("customerProInfoPhoneNumber", ""));
		
		emailEdit = (EditText) findViewById(R.id.editText_email);
		emailEdit.setText(prefs.getString("customerProInfoEmail", ""));
		
		updateButton = (Button) findViewById(R.id.button_update);
		updateButton.setText(LocalizedStrings.updateInfoText[BkavApplication.languageIndex]);

		cancelButton = (Button) findViewById(R.id.button_cancel);
		cancelButton.setText(LocalizedStrings.cancelText[BkavApplication.languageIndex]);
	}
	
	@Override
	protected void onPause() {
		 // All views in a window share one window token, so passing nameEdit's token hides the
		 // keyboard whichever field has focus.
		 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 super.onPause();
	}
	
	public void updateCustomerProInfoButton(View v) {

		// A new dialog is made on every click. A previous one that is still showing is not
		// dismissed here.
		progressDialog = new ProgressDialog(this);

		progressDialog.setMessage(LocalizedStrings.updatingMessage[BkavApplication.languageIndex]);

		progressDialog.show();
		
		// The submission runs off the UI thread, and nothing in this class dismisses the progress
		// dialog.
		Thread thread = new Thread(new CustomerInfoSubmitTask(this));
		
		thread.start();
	}
}
