/*
 * Click listener for the wireless prompt's positive button; it opens the system wireless settings
 * screen through the helper's context, using the android.settings.WIRELESS_SETTINGS action.
 */
package app.account;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {
    final AccountDialogHelper dialogs;

    WirelessSettingsListener(AccountDialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        dialogs.context.startActivity(intent);
    }
}
