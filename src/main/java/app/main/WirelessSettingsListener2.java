/*
 * Dialog button listener for OrderActivity that opens the system wireless settings screen through
 * Settings.ACTION_WIRELESS_SETTINGS.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsListener2 implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    WirelessSettingsListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int item) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
    }
}
