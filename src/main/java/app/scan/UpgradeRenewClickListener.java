package app.scan;

import android.view.View;

import app.main.AppUtils;

/**
 * OnClickListener for the Renew button in UpgradeBMSPro.
 * Starts the license renewal.
 */
final class UpgradeRenewClickListener implements View.OnClickListener {
    final UpgradeBMSPro activity;

    UpgradeRenewClickListener(UpgradeBMSPro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception from starting the renewal is printed and swallowed, so the tap never
        // crashes the screen.
        try {
            AppUtils.openPurchaseScreen(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
