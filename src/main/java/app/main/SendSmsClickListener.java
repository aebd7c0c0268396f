/*
 * Handles the OK button of the purchase-option dialog. The third option opens OrderActivity.
 * Otherwise it starts SendSMSService with a fixed number and content chosen by the checked option,
 * closes the dialog, and shows a thank-you message.
 */
package app.main;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import bms.antitheft.SendSMSService;

final class SendSmsClickListener implements View.OnClickListener {
	final ViettelRegisterClickListener dialogListener;
	
	SendSmsClickListener(ViettelRegisterClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	public final void onClick(View v) {
		// The third choice only launches the order screen and leaves the dialog open.
		if (dialogListener.activity.radioThree.isChecked()) {
			Intent intent = new Intent(dialogListener.activity, OrderActivity.class);
			dialogListener.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(dialogListener.activity.getApplicationContext(),
					SendSMSService.class);
			intent.putExtra("phone number", "9205");
			// If neither radioTwo nor radioOne is checked, the service starts with no content
			// extra.
			if (dialogListener.activity.radioTwo.isChecked()) {
				intent.putExtra("content", "BK1");
			} else if (dialogListener.activity.radioOne.isChecked()) {
				intent.putExtra("content", "BK12");
			}
			// Start cho send mess
			dialogListener.activity.startService(intent);
			dialogListener.activity.dialog.dismiss();
			dialogListener.activity.infoView
					.setText(Html
							.fromHtml(LocalizedStrings.thankYouMessages2[BkavApplication.languageIndex]));
			dialogListener.activity.orderButton.setVisibility(View.GONE);
		}
	}
}
