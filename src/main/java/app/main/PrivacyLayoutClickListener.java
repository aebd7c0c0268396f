package app.main;

import android.view.View;

/** Privacy tab header: opens the privacy scan panel. */
final class PrivacyLayoutClickListener implements View.OnClickListener {
	final BMSActivity activity;

	PrivacyLayoutClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.showMainTabs();
		BMSActivity.addTabLayouts(this.activity, this.activity.privacyLayoutScan, null);
		this.activity.privacyMainTitleText.setVisibility(View.GONE);
		this.activity.privacyLayoutScan.setVisibility(View.VISIBLE);
	}
}
