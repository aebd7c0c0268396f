/*
 * Dialog button listener that opens the system wireless settings screen from the Account activity,
 * so the user can turn on a network connection.
 */
package app.account;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClick implements DialogInterface.OnClickListener {

    final Account account;

    WirelessSettingsClick(Account account) {
        super();
        this.account = account;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {        
        // This is the standard settings action string, and the activity starts it without waiting
        // for a result.
        Intent i = new Intent("android.settings.WIRELESS_SETTINGS");
        account.startActivity(i);
    }
}
