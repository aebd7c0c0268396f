/*
 * Dialog button listener that opens the system wireless settings screen through the standard
 * settings intent action, so the user can turn on a network connection. The activity is not
 * finished.
 */
package app.account;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWirelessSettingsListener implements android.content.DialogInterface.OnClickListener {
	final ChangePassActivity changePassActivity;

	OpenWirelessSettingsListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i){
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		changePassActivity.startActivity(intent);
	}
}
