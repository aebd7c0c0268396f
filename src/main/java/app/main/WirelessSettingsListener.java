/*
 * Dialog click handler that opens the system wireless and network settings screen from
 * CustomerProInfoActivity, whatever button index it receives.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements
		DialogInterface.OnClickListener {
	final CustomerProInfoActivity activity;

	WirelessSettingsListener(CustomerProInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface view, int view2) {
		final Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		activity.startActivity(intent);
	}
}
