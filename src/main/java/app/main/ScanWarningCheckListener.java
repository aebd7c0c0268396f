package app.main;

import android.widget.CompoundButton;

/** Scan technology panel: stores the auto-protect box. */
final class ScanWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	ScanWarningCheckListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("autoProtectCheckBox", isChecked);
		this.activity.prefsEditor.commit();
	}
}
