/*
 * With no recorded login, sets "CHANGING_TRUSTED_PHONE" and opens LoginActivity; otherwise it
 * normalizes the pending trusted number with the stored "countrycode" and passes it to
 * BMSActivity.runInBackground with phoneVerifyCallback.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.setup.LoginActivity;

final class TrustedPhoneLoginListener implements DialogInterface.OnClickListener {
    final BMSActivity activity;

    TrustedPhoneLoginListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.prefs.getInt("LoginOk", 0) == 0) {
            activity.prefsEditor.putBoolean("CHANGING_TRUSTED_PHONE", true);
            activity.prefsEditor.commit();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // A number flagged as changed in AppUtils replaces the pending one;
            // ContactsLoginListener clears this flag.
            if (AppUtils.phoneChanged) {
                BMSActivity.pendingTrustedPhone = AppUtils.newPhoneNumber;
            }
            // Same rule as PhoneNumberConfirmListener: a leading "0" is swapped for the country
            // code, and a number without "+" gets it prepended. The pending number must be
            // non-null here.
            if (BMSActivity.pendingTrustedPhone.startsWith("0")) {
                BMSActivity.pendingTrustedPhone = activity.prefs.getString(
                        "countrycode", "") + BMSActivity.pendingTrustedPhone
                        .substring(1, BMSActivity.pendingTrustedPhone.length());
            } else if (!BMSActivity.pendingTrustedPhone.startsWith("+")) {
                BMSActivity.pendingTrustedPhone = activity.prefs.getString(
                        "countrycode", "") + BMSActivity.pendingTrustedPhone;
            }
            BMSActivity.runInBackground(BkavApplication
                    .getStaticContext(), BMSActivity.pendingTrustedPhone,
                    activity.phoneVerifyCallback);
        }
    }
}
