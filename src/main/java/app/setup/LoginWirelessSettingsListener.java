package app.setup;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginWirelessSettingsListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	LoginWirelessSettingsListener(LoginActivity activity){
		this.activity=activity;
	}
	@Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
    }

}
