/*
 * Click listener on the expired-licence screen that starts the key-entry screen. When no phone
 * number is stored, it starts LoginActivity first.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.setup.LoginActivity;

final class KeyRequestStarterListener implements View.OnClickListener {
    final LicenseExpiredActivity activity;

    private KeyRequestStarterListener(LicenseExpiredActivity licenseExpiredActivity) {
        this.activity = licenseExpiredActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    KeyRequestStarterListener(LicenseExpiredActivity licenseExpiredActivity, byte marker) {
        this(licenseExpiredActivity);
    }

    @Override
    public final void onClick(View view) {
        // There is no early return, so KeyRequestActivity is started whether or not LoginActivity
        // was started first.
        if(this.activity.prefs.getString("HavePhoneNumber", "").length() == 0) {
            Intent loginIntent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(loginIntent);
        }

        Intent keyRequestIntent = new Intent(this.activity, KeyRequestActivity.class);
        this.activity.startActivity(keyRequestIntent);
    }
}
