package app.main;

import android.widget.CompoundButton;

/** Scan technology panel: stores the cloud-scan box. */
final class CloudScanCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	CloudScanCheckListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("cloudScanCheckBox", isChecked);
		this.activity.prefsEditor.commit();
	}
}
