package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Listener that opens location settings screen.
 */
final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for location settings listener.
	 * @param activity reference to parent activity
	 */
    LocationSettingsClickListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Opens location settings screen */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
