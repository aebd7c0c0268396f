package app.main;

import android.view.View;

/** "Scan" entry: opens the scan panel with the stored scan option (1 full scan, 3 installed apps). */
final class ScanButtonClickListener implements View.OnClickListener {
	final BMSActivity activity;

	ScanButtonClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BMSActivity.addTabLayouts(this.activity, this.activity.scanButtonLayout, this.activity.scanLayoutAlt);
		this.activity.scanLayoutAlt.setVisibility(View.GONE);
		this.activity.scanButtonLayout.setVisibility(View.VISIBLE);
		// Checking the installed-apps option opens its option screen, so only the full scan is restored here.
		if (this.activity.prefs.getInt("OptionsScan", 1) != 3) {
			this.activity.fullScanRadio.setChecked(true);
		}
	}
}
