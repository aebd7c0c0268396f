package app.main;

import android.widget.CompoundButton;

/** Scan technology panel: stores the SD-card box, which the scans read (default on). */
final class ThreatLogger implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	ThreatLogger(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("sdcardScanCheckBox", isChecked);
		this.activity.prefsEditor.commit();
	}
}
