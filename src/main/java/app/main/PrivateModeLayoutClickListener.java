package app.main;

import android.view.View;

/** Private mode tab header: opens the private mode section. */
final class PrivateModeLayoutClickListener implements View.OnClickListener {
	final BMSActivity activity;

	PrivateModeLayoutClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.showMainTabs();
		BMSActivity.addTabLayouts(this.activity, this.activity.privateLayout, null);
		this.activity.privateLayoutMainText.setVisibility(View.GONE);
		this.activity.privateLayout.setVisibility(View.VISIBLE);
		this.activity.helpPrivateButton.setVisibility(View.VISIBLE);
	}
}
