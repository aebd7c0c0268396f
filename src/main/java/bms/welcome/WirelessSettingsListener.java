/*
 * Positive-button listener for the no-network dialog shown by ActivateClickListener. It opens the
 * system wireless settings screen through the android.settings.WIRELESS_SETTINGS action, started
 * from the activation activity.
 */
package bms.welcome;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener
    implements android.content.DialogInterface.OnClickListener
{

    final WelcomeSony activity;

    WirelessSettingsListener(WelcomeSony welcomesony)
    {
        activity = welcomesony;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        activity.startActivity(intent);
    }
}
