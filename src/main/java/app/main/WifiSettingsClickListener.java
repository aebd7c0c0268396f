package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Listener that opens WiFi settings screen.
 */
final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for WiFi settings listener.
	 * @param activity reference to parent activity
	 */
    WifiSettingsClickListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Opens WiFi settings screen */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
