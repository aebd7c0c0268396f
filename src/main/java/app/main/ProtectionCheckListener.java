package app.main;

import android.widget.CompoundButton;

/** Scan technology panel: stores the deep-scan box. */
final class ProtectionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	ProtectionCheckListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("deepScanCheckBox", isChecked);
		this.activity.prefsEditor.commit();
	}
}
