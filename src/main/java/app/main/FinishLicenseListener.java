/*
 * Closes the LicenseExpiredActivity it holds when any view it is attached to is clicked.
 */
package app.main;

import android.view.View;

final class FinishLicenseListener implements View.OnClickListener {
    final LicenseExpiredActivity activity;

    FinishLicenseListener(LicenseExpiredActivity licenseExpiredActivity) {
        this.activity = licenseExpiredActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
