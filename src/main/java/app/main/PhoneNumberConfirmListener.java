/*
 * Takes the number typed in the dialog, brings it to international form with the stored
 * "countrycode" and hands it to BMSActivity.runInBackground with the activity's
 * phoneVerifyCallback; without a recorded login it shows the confirm dialog instead.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.EditText;

final class PhoneNumberConfirmListener implements DialogInterface.OnClickListener {
    final BMSActivity activity;
    private final EditText text;

    PhoneNumberConfirmListener(BMSActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stored in the shared static field before the login check, so the typed number is kept
        // when the confirm dialog is shown instead.
        BMSActivity.pendingTrustedPhone = text.getText().toString();

        if (activity.prefs.getInt("LoginOk", 0) == 0) {
            activity.showConfirmDialog();
            return;
        }
        // With countrycode "+1", "0555" becomes "+1555", "555" becomes "+1555" and "+1555" is
        // kept; an empty entry becomes the country code alone.
        if (BMSActivity.pendingTrustedPhone.startsWith("0")) {
            BMSActivity.pendingTrustedPhone = activity.prefs.getString(
                    "countrycode", "") + BMSActivity.pendingTrustedPhone
                    .substring(1, BMSActivity.pendingTrustedPhone.length());
        } else if (!BMSActivity.pendingTrustedPhone.startsWith("+")) {
            BMSActivity.pendingTrustedPhone = activity.prefs.getString(
                    "countrycode", "") + BMSActivity.pendingTrustedPhone;
        }
        BMSActivity.runInBackground(BkavApplication.getStaticContext(),
                BMSActivity.pendingTrustedPhone, activity.phoneVerifyCallback);
    }
}
