package app.main;

import android.view.View;

/** Scan tab header: opens the scan section. */
final class ScanLayoutClickListener implements View.OnClickListener {
	final BMSActivity activity;

	ScanLayoutClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.showMainTabs();
		BMSActivity.addTabLayouts(this.activity, this.activity.scanLayout, null);
		this.activity.scanLayoutText.setVisibility(View.GONE);
		this.activity.scanLayout.setVisibility(View.VISIBLE);
	}
}
