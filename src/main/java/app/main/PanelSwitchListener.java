package app.main;

import android.view.View;

/** Opens the scan technology panel and shows the stored state of its five boxes. */
final class PanelSwitchListener implements View.OnClickListener {
	final BMSActivity activity;

	PanelSwitchListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BMSActivity.addTabLayouts(this.activity, this.activity.scanTechnologyButtonLayout, this.activity.scanLayoutAlt);
		this.activity.scanLayoutAlt.setVisibility(View.GONE);
		this.activity.scanTechnologyButtonLayout.setVisibility(View.VISIBLE);
		this.activity.autoProtectCheckBox.setChecked(this.activity.prefs.getBoolean("autoProtectCheckBox", true));
		this.activity.smartScanCheckBox.setChecked(this.activity.prefs.getBoolean("smartScanCheckBox", true));
		this.activity.cloudScanCheckBox.setChecked(this.activity.prefs.getBoolean("cloudScanCheckBox", true));
		this.activity.sdcardScanCheckBox.setChecked(this.activity.prefs.getBoolean("sdcardScanCheckBox", true));
		this.activity.deepScanCheckBox.setChecked(this.activity.prefs.getBoolean("deepScanCheckBox", true));
	}
}
