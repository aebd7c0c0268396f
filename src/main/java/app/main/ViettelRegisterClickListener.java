/*
 * Builds and shows the purchase-option dialog on each click. It stores the dialog, three radio
 * buttons and two buttons as fields of the shared BuyRequestActivity, and the OK and cancel
 * listeners read those fields later. Every label comes from a LocalizedStrings array indexed by
 * BkavApplication.languageIndex.
 */
package app.main;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

final class ViettelRegisterClickListener implements View.OnClickListener {
	final BuyRequestActivity activity;
	
	ViettelRegisterClickListener(BuyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Each click replaces activity.dialog, so the OK and cancel listeners act on the most
		// recent dialog.
		activity.dialog = new Dialog(activity,
				R.style.Theme_Dialog_Transparent);
		// Android requires window features to be requested before setContentView, or it throws.
		activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.dialog.setContentView(R.layout.viettel_register_layout);
		TextView text = (TextView) activity.dialog
				.findViewById(R.id.textview_content);
		activity.radioTwo = (RadioButton) activity.dialog
				.findViewById(R.id.radioButton_month);
		activity.radioTwo
				.setText(LocalizedStrings.licenseByMonthLabels[BkavApplication.languageIndex]);
		activity.radioOne = (RadioButton) activity.dialog
				.findViewById(R.id.radioButton_year);
		activity.radioOne
				.setText(LocalizedStrings.licenseByYearLabels[BkavApplication.languageIndex]);
		// The year option stays in the layout but is hidden, so it cannot be picked here, though
		// SendSmsClickListener still checks it.
		activity.radioOne.setVisibility(View.GONE);
		activity.radioThree = (RadioButton) activity.dialog
				.findViewById(R.id.radioButton_license);
		activity.radioThree
				.setText(LocalizedStrings.purchaseCardsCashLabels[BkavApplication.languageIndex]);

		activity.extraButton = (Button) activity.dialog
				.findViewById(R.id.send_SMS_button);
		activity.extraButton
				.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
		// Both listeners get this object and reach the activity through its activity field.
		activity.extraButton
				.setOnClickListener(new SendSmsClickListener(this));
		activity.cancelButton = (Button) activity.dialog
				.findViewById(R.id.cancel_button);
		activity.cancelButton
				.setText(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex]);
		activity.cancelButton
				.setOnClickListener(new CancelDialogClickListener(this));
		text.setText(LocalizedStrings.cardPurchaseOptionPrompts[BkavApplication.languageIndex]);
		activity.dialog.show();
	}
}
