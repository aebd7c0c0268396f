/*
 * Dialog button listener that opens the system wireless and network settings with the
 * android.settings.WIRELESS_SETTINGS action. The key-request activity is not finished.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWirelessSettingsListener implements DialogInterface.OnClickListener {
    final KeyRequestActivity activity;

    OpenWirelessSettingsListener(KeyRequestActivity keyRequestActivity) {
        this.activity = keyRequestActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        this.activity.startActivity(intent);
    }
}
