/*
 * Dialog button listener that opens the system Wi-Fi settings screen with the
 * android.settings.WIFI_SETTINGS action. The key-request activity is left open.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWifiSettingsListener implements DialogInterface.OnClickListener {
    final KeyRequestActivity activity;

    OpenWifiSettingsListener(KeyRequestActivity keyRequestActivity) {
        this.activity = keyRequestActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
