/*
 * Click listener that asks AppUtils to open the purchase screen for the held activity. Any
 * exception is swallowed, so the tap then does nothing.
 */
package app.main;

import android.view.View;

final class RetryLicenseListener implements View.OnClickListener {
    final LicenseExpiredActivity activity;

    RetryLicenseListener(LicenseExpiredActivity licenseExpiredActivity) {
        this.activity = licenseExpiredActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            AppUtils.openPurchaseScreen(this.activity);
        }
        catch(Exception e) {
        }
    }
}
