/*
 * Dialog click handler that opens the system Wi-Fi settings screen from CustomerProInfoActivity,
 * whichever button was pressed.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsListener implements DialogInterface.OnClickListener {
	final CustomerProInfoActivity activity;

	WifiSettingsListener(CustomerProInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
	}
}
