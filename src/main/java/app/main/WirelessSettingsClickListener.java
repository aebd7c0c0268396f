package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Listener that opens wireless network settings screen.
 */
final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for wireless settings listener.
	 * @param activity reference to parent activity
	 */
    WirelessSettingsClickListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Opens wireless network settings screen */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
    }
}
