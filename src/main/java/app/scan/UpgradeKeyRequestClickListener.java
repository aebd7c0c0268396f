package app.scan;

import android.content.Intent;
import android.view.View;

import app.main.KeyRequestActivity;
import app.setup.LoginActivity;

/**
 * OnClickListener for the Key Request button in UpgradeBMSPro.
 * Starts LoginActivity when no phone number is stored, then KeyRequestActivity.
 */
final class UpgradeKeyRequestClickListener implements View.OnClickListener {
    final UpgradeBMSPro activity;

    UpgradeKeyRequestClickListener(UpgradeBMSPro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // A missing or empty "HavePhoneNumber" also starts LoginActivity. KeyRequestActivity is
        // started in both cases and, started last, sits above the login screen.
        if (this.activity.preferences.getString("HavePhoneNumber", "").length() == 0) {
            intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        }
        intent = new Intent(this.activity, KeyRequestActivity.class);
        this.activity.startActivity(intent);
    }
}
