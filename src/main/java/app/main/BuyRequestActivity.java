/*
 * Shows the license purchase screen. Preference flags SGTC_FLAG, SPECIAL_SCENARIO and "Account's
 * Location" choose the visible texts and the order button's listener. The screen also computes the
 * remaining licence days into AppUtils and picks the info text from the caller's extra. Cancel
 * closes the screen, OK does nothing, and sgtcRegister moves on to
 * MonthlyLicenseRecommendActivity.
 */
package app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Calendar;

public class BuyRequestActivity extends Activity {
	TextView titleView, infoView, requestView, contentView;
	Button orderButton, okButton, cancelButton, registerButton;
	RadioButton radioOne, radioTwo, radioThree;
	Button extraButton;
	private ImageButton closeButton;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	/**
	 * Caller-supplied origin; "MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX" selects the Pro licence text.
	 */
	private String fromWhere = null;
	Dialog dialog = null;

	public void cancelButtonClick(View view) {
		finish();
	}

	public void okButtonClick(View view) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spam_expired_layout);

		final Intent intent = getIntent();
		if (intent != null) {
			fromWhere = intent.getStringExtra("bms.main.MESSAGE_FROM_WHERE");
		}
		titleView = (TextView) findViewById(R.id.order_title);
		infoView = (TextView) findViewById(R.id.order_info_textview);
		requestView = (TextView) findViewById(R.id.btalk_request);
		contentView = (TextView) findViewById(R.id.sgtc_content_textview);

		orderButton = (Button) findViewById(R.id.order_button);
		closeButton = (ImageButton) findViewById(R.id.close_mess);

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton
				.setText(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex]);

		registerButton = (Button) findViewById(R.id.sgtc_register_button);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();

		// The registration hint and button are shown if either flag is 1.
		if (prefs.getInt("SGTC_FLAG", 0) == 1 || prefs.getInt("SPECIAL_SCENARIO", 0) == 1) {
			contentView.setText(LocalizedStrings.registerPaymentHints[BkavApplication.languageIndex]);
			registerButton.setText(LocalizedStrings.registerButtonLabels[BkavApplication.languageIndex]);
			contentView.setVisibility(View.VISIBLE);
			registerButton.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
		}

		titleView.setText(LocalizedStrings.notifyExclamationLabels[BkavApplication.languageIndex]);

		// SPECIAL_SCENARIO overrides the account-location choice and leaves requestView without
		// text or listener.
		if (prefs.getInt("SPECIAL_SCENARIO", 0) == 1) {
			orderButton.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
			orderButton.setOnClickListener(new ViettelRegisterClickListener(this));
		} else {
			requestView.setText(Html.fromHtml(LocalizedStrings.installBtalkLicensePrompts[BkavApplication.languageIndex]));
			requestView.setOnClickListener(new BtalkLinkListener(this));

			// A missing key reads as 0 here and as -1 below; both send the user to the buy-online
			// button and the generic note.
			if (prefs.getInt("Account's Location", 0) != 0) {
				orderButton.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
				orderButton.setOnClickListener(new OrderClickListener(this));
			} else {
				orderButton.setText(LocalizedStrings.buyOnlineLabels[BkavApplication.languageIndex]);
				orderButton.setOnClickListener(new ActionClickListener(this));
			}
		}

		// Falls back to device time when no server time is stored.
		AppUtils.serverTime = prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
		// Whole-day division truncates, and a positive result is then incremented so a partial day
		// counts: 1.5 days left gives 1, then 2. A past or missing date_end gives 0.
		AppUtils.remainingDays = (prefs.getLong("date_end", 0) - AppUtils.serverTime) / (24 * 3600 * 1000);

		if (AppUtils.remainingDays > 0) {
			AppUtils.remainingDays += 1;
		} else {
			AppUtils.remainingDays = 0;
		}
		String strDaysLeft = Long.toString(AppUtils.remainingDays);

		if (prefs.getInt("Account's Location", -1) == 1) {
			if (fromWhere != null && fromWhere.equals("MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX")) {
				infoView
						.setText(Html.fromHtml(LocalizedStrings.proLicenseMessages[BkavApplication.languageIndex]
								+ "<br><br>" + prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 t\u1eb7ng 2)")));
			} else {
				infoView
						.setText(Html.fromHtml(LocalizedStrings.proFeatureUpgradeMessages[BkavApplication.languageIndex]
								+ "<br><br>" + prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 t\u1eb7ng 2)")));
			}
		} else {
			infoView.setText(Html.fromHtml(LocalizedStrings.purchaseLicenseNoteMessages[BkavApplication.languageIndex] + "<br><br>"
					+ LocalizedStrings.buyOnlineLicenseMessages[BkavApplication.languageIndex]));
		}

		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	public void sgtcRegister(View v) {
		Intent i = new Intent(this, MonthlyLicenseRecommendActivity.class);
		startActivity(i);
		// Finishing keeps this screen off the back stack once the monthly screen opens.
		finish();

	}
}
