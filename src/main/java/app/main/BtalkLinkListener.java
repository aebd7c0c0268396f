package app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Tap on the companion-app invite text: installs the companion calling and messaging app from
 * the copy shipped in the assets (the same copy the partner setup screen installs).
 */
public final class BtalkLinkListener implements View.OnClickListener {
	final Activity activity;

	public BtalkLinkListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = AppUtils.getInstallIntent(activity.getApplicationContext(), "btalk.apk");
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
