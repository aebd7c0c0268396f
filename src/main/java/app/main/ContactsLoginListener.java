/*
 * Dialog button handler that records login state 2 in the activity's preferences and opens the
 * GetContacts activity, first calling BMSActivity.requestLoginRetry if no login was recorded.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.account.GetContacts;

final class ContactsLoginListener implements DialogInterface.OnClickListener {
    final BMSActivity activity;

    ContactsLoginListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.prefs.getInt("LoginOk", 0) == 0) {
            BMSActivity.requestLoginRetry();
        }
        // Clearing this keeps TrustedPhoneLoginListener from replacing the pending number with
        // AppUtils.newPhoneNumber.
        AppUtils.phoneChanged = false;
        activity.prefsEditor.putInt("LoginOk", 2);
        activity.prefsEditor.commit();
        Intent intent = new Intent(activity, GetContacts.class);
        activity.startActivity(intent);
    }
}
