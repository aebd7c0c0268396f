/*
 * Dialog button listener used by showNetworkAlert. Clicking it starts the system wireless settings
 * screen with the owner's context so the user can turn on a connection.
 */
package app.setup;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWirelessSettingsListener implements DialogInterface.OnClickListener {
    
    final AntiTheftSetup owner;
    
    OpenWirelessSettingsListener(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int option) {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        owner.context.startActivity(intent);
    }
    
}
