/*
 * Opens the Privacy activity unless the count shown in privacyAccessInternetNumberText is 0, in
 * which case it shows an error dialog instead. Before launching, it stores "type_show" as 6.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

final class NetworkMonitorClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;
	private NetworkMonitorClickListener(final BMSActivity activity) {
		this.activity=activity;
	}

	NetworkMonitorClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		// The label text is parsed as an integer; text that isn't a number makes parseInt throw
		// NumberFormatException.
		if (Integer.parseInt(activity.privacyAccessInternetNumberText.getText()
				.toString()) == 0) {
			activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
			return;
		} else {
			activity.prefsEditor.putInt("type_show", 6);
			// Any positive LoginOk value is rewritten to 2 before Privacy starts.
			if (activity.prefs.getInt("LoginOk", 0) > 0) {
				activity.prefsEditor.putInt("LoginOk", 2);
				activity.prefsEditor.commit();
			}
			// This commit also persists type_show when the login branch was skipped.
			activity.prefsEditor.commit();
			final Intent intent = new Intent(activity,
					Privacy.class);
			activity.startActivity(intent);
			return;
		}
	}
}
