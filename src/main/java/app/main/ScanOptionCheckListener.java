package app.main;

import android.widget.CompoundButton;

/** Scan technology panel: stores the smart-scan box. */
final class ScanOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	ScanOptionCheckListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("smartScanCheckBox", isChecked);
		this.activity.prefsEditor.commit();
	}
}
