/*
 * Click listener that starts OrderActivity from the held expired-licence activity. It does not
 * finish that activity, so it stays in the back stack.
 */
package app.main;

import android.content.Intent;
import android.view.View;

final class OpenOrderListener implements View.OnClickListener {
    final LicenseExpiredActivity activity;

    OpenOrderListener(LicenseExpiredActivity licenseExpiredActivity) {
        this.activity = licenseExpiredActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, OrderActivity.class);
        this.activity.startActivity(intent);
    }
}
