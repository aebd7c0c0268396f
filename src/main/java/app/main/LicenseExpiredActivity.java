/*
 * Shows the license-expired screen, whose texts and button actions depend on the integer
 * "Account's Location" preference. The static isVisible flag is true between onStart and onStop.
 * showMessage checks it and builds no alert when no instance is visible. The order and register
 * buttons are set up per location code, while the invite text and close button always get their
 * own listeners.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class LicenseExpiredActivity extends Activity {
	TextView titleView, infoView, inviteView;
	Button orderButton, registerButton;
	ImageButton closeButton;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	LicenseExpiredHandler expiredListener = new LicenseExpiredHandler(this);
	/**
	 * Static, so it is shared by all instances of this activity.
	 */
	static boolean isVisible = false;
	
	public final void showMessage(String strMsg) {
		// When the screen is not visible, the message is dropped, not queued.
		if (!isVisible) return;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setTitle("Nimbus Phone Guard");
		builder.setMessage(strMsg);
		builder.setPositiveButton("OK", new NoOpDialogListener(this));
		builder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lisence_expired_layout);
		
		titleView = (TextView) findViewById(R.id.order_title);
		infoView = (TextView) findViewById(R.id.order_info_textview);
		inviteView = (TextView) findViewById(R.id.btalk_invite);
		orderButton = (Button) findViewById(R.id.order_button);
		registerButton = (Button) findViewById(R.id.register_button);
		closeButton = (ImageButton) findViewById(R.id.close_mess);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		titleView.setText(LocalizedStrings.orderLicenseText[BkavApplication.languageIndex]);
		registerButton.setText(LocalizedStrings.enterKeyText[BkavApplication.languageIndex]);
		inviteView.setText(Html.fromHtml(LocalizedStrings.btalkInviteHtml[BkavApplication.languageIndex]));
		inviteView.setOnClickListener(new BtalkLinkListener(this));

		// Code 0 turns the order button into a retry action, 1 opens ordering, and 3 hides the
		// button. Any other code leaves the layout's own text and sets no listener here.
		if (prefs.getInt("Account's Location", 0) == 0) {
			orderButton.setText(LocalizedStrings.retryText[BkavApplication.languageIndex]);
			orderButton.setOnClickListener(new RetryLicenseListener(this));
		}
		else if (prefs.getInt("Account's Location", 0) == 1) {
			orderButton.setText(LocalizedStrings.orderLicenseText[BkavApplication.languageIndex]);
			orderButton.setOnClickListener(new OpenOrderListener(this));
		}
		else if (prefs.getInt("Account's Location", 0) == 3) {
			orderButton.setVisibility(View.GONE);
		}
		// This chain defaults to -1, but a missing value and 0 both reach the final branch. Code 1
		// shows the expired text with instructions and key entry, code 3 uses SMS verification,
		// and any other code hides the register button.
		if (prefs.getInt("Account's Location", -1) == 1) {
			infoView.setText(Html.fromHtml(LocalizedStrings.expiredInfoText[BkavApplication.languageIndex] + "<br>" +
					LocalizedStrings.expiredInstructionText[BkavApplication.languageIndex]));
			registerButton.setOnClickListener(new KeyRequestStarterListener(this, (byte) 0));
		}
		else if (prefs.getInt("Account's Location", -1) == 3) {
			infoView.setText(Html.fromHtml(LocalizedStrings.expiredInfoThailandText[BkavApplication.languageIndex]));
			registerButton.setOnClickListener(new SmsVerifyClickListener(this, (byte) 0));
		}
		else {
			infoView.setText(Html.fromHtml(LocalizedStrings.expiredInfoDefaultText[BkavApplication.languageIndex] +
						"<br><br>" + LocalizedStrings.expiredInstructionDefaultText[BkavApplication.languageIndex]));
			registerButton.setVisibility(View.GONE);
		}
		closeButton.setOnClickListener(new FinishLicenseListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Set after super.onStart and cleared after super.onStop, so showMessage works only while
		// the screen is visible.
		isVisible = true;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		isVisible = false;
	}
}
