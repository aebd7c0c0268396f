/*
 * Opens OrderActivity when clicked, using UpgradeBMSPro as the context. The upgrade screen isn't
 * finished, so it stays open below the order screen.
 */
package app.scan;

import android.content.Intent;
import android.view.View;

import app.main.OrderActivity;

/**
 * OnClickListener for the Order button in UpgradeBMSPro.
 * Launches the OrderActivity.
 */
final class UpgradeOrderClickListener implements View.OnClickListener {
    final UpgradeBMSPro activity;

    UpgradeOrderClickListener(UpgradeBMSPro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, OrderActivity.class);
        this.activity.startActivity(intent);
    }
}
