/*
 * Handles the result codes that CustomerInfoSubmitTask posts for CustomerProInfoActivity, which it
 * holds through a weak reference. It first dismisses any showing progress dialog. It then maps
 * "-1" to the no-connection dialog and "0" to a failure toast. "1" refreshes the stored pro info,
 * rewrites the main screen's info text from the form, shows a success toast and closes the form.
 */
package app.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class CustomerProInfoHandler extends Handler {
	private final WeakReference activityRef;

	public CustomerProInfoHandler(CustomerProInfoActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		CustomerProInfoActivity activity = (CustomerProInfoActivity) activityRef.get();
		if (activity != null) {
			Bundle data = message.getData();
			String res = data.getString("data");
			if (activity.progressDialog != null) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
			
			if (res.equals("-1"))
				CustomerProInfoActivity.showNoConnectionDialog(activity);
			else if (res.equals("0"))
				AppUtils.showToast(activity,
						LocalizedStrings.failedMessages[BkavApplication.languageIndex]);
			else if (res.equals("1")) {
				AppUtils.fetchProCustomerInfo(BkavApplication.getStaticContext());
				
				String name = activity.nameEdit.getText().toString();
				String name1 = "";
				
				// Name, address and email of 22 or more characters are cut to their first 21, and
				// shorter values are kept whole. A 30-character name therefore shows 21
				// characters. The phone number is not shortened.
				if (name.length() >= 22) {
					name1 = name.substring(0, 21);
				} else {
					name1 = name;
				}
				
				String address = activity.addressEdit.getText().toString();
				String address1 = "";
				if (address.length() >= 22) {
					address1 = address.substring(0, 21);
				} else {
					address1 = address;
				}
				
				String email = activity.emailEdit.getText().toString();
				String email1 = "";
				if (email.length() >= 22) {
					email1 = email.substring(0, 21);
				} else {
					email1 = email;
				}
				
				// The text has six lines in this order: name, stored card value, formatted end
				// date, address, phone and email. It is written to a static view of BMSActivity,
				// so that screen changes directly.
				String str = name1 + "\n"
						+ activity.prefs.getString("customerProInfoCard", "")
						+ "\n" + AppUtils.formatDate(activity.prefs.getLong("date_end", 0L)) + "\n"
						+ address1 + "\n" + activity.phoneEdit.getText().toString() + "\n"
						+ email1;
				BMSActivity.infoContentText.setText(str);
				
				AppUtils.showToast(
						BkavApplication.getStaticContext(),
						LocalizedStrings.updateSuccessStrings[BkavApplication.languageIndex],
						Toast.LENGTH_SHORT);
				// Only the success case finishes the activity. After "-1" or "0" the form stays
				// open with its input.
				activity.finish();
			}

		}

	}

}
