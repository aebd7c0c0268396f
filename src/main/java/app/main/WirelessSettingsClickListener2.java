/*
 * Dialog click listener that opens the system wireless settings screen through the
 * android.settings.WIRELESS_SETTINGS action, whichever button index was clicked.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener2 implements DialogInterface.OnClickListener {
	final MonthlyLicenseRecommendActivity activity;

	WirelessSettingsClickListener2(MonthlyLicenseRecommendActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		activity.startActivity(intent);
	}
}
