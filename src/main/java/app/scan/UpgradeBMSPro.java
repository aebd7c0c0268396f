/*
 * Fills a license screen with localized text and chooses button actions from the integer Account's
 * Location preference. The order button uses UpgradeOrderClickListener for any nonzero value and
 * UpgradeRenewClickListener otherwise. The register button is shown only for value 1.
 * showMessageDialog puts a message in an alert whose OK button uses UpgradeDialogClickListener.
 */
package app.scan;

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

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class UpgradeBMSPro extends Activity {
	TextView orderTitleView;
	TextView orderInfoView;
	TextView talkInviteView;
	Button orderButton;
	Button registerButton;
	private ImageButton closeButton;

	SharedPreferences preferences = null;
	SharedPreferences.Editor preferencesEditor = null;

	/**
	 * Created with this activity when the instance is constructed, before onCreate runs.
	 */
	UpgradeMessageHandler stateListener = new UpgradeMessageHandler(this);
	  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lisence_expired_layout);

		orderTitleView = (TextView) findViewById(R.id.order_title);
		orderInfoView = (TextView) findViewById(R.id.order_info_textview);
		talkInviteView = (TextView) findViewById(R.id.btalk_invite);
		orderButton = (Button) findViewById(R.id.order_button);
		registerButton = (Button) findViewById(R.id.register_button);
		closeButton = (ImageButton) findViewById(R.id.close_mess);

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor = preferences.edit();

		orderTitleView.setText(LocalizedStrings.orderLicenseText[BkavApplication.languageIndex]);
		talkInviteView.setText(Html.fromHtml(LocalizedStrings.iB[BkavApplication.languageIndex]));
		talkInviteView.setOnClickListener(new app.main.BtalkLinkListener(this));

		// The default here is 0, so a missing key takes the buy-online branch.
		if (preferences.getInt("Account's Location", 0) != 0) {
			orderButton.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
			orderButton.setOnClickListener(new UpgradeOrderClickListener(this));
		} else {
			orderButton.setText(LocalizedStrings.buyOnlineLabels[BkavApplication.languageIndex]);
			orderButton.setOnClickListener(new UpgradeRenewClickListener(this));
		}
		
		registerButton.setText(LocalizedStrings.enterKeyText[BkavApplication.languageIndex]);
		
		// The default here is -1, so a missing key hides the register button. Value 2 gets the
		// order listener above but no register button.
		if(preferences.getInt("Account's Location", -1) == 1) {
			// Appends the stored BKAV_SALEOFF_POPUP string after two line breaks, or a fixed
			// default string when it is absent.
			orderInfoView.setText(Html.fromHtml(LocalizedStrings.gW[BkavApplication.languageIndex] + "<br><br>" + preferences.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
			registerButton.setOnClickListener(new UpgradeKeyRequestClickListener(this));
		} else {
			// The register button is set to GONE, not just disabled, so it takes no layout space.
			orderInfoView.setText(Html.fromHtml(LocalizedStrings.gX[BkavApplication.languageIndex] + "<br><br>" + LocalizedStrings.eA[BkavApplication.languageIndex]));
			registerButton.setVisibility(View.GONE);	
		}
		
		closeButton.setOnClickListener(new UpgradeCloseClickListener(this));
	}

	public final void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Shield Suite");
		builder.setMessage(message);
		builder.setPositiveButton("OK",	new UpgradeDialogClickListener(this));
		builder.show();
	}
}
