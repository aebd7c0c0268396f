package app.main;

import android.widget.CompoundButton;

/** Restore from the server: the two restore sources exclude each other. */
final class RestoreServerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	RestoreServerCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.activity.restoreFromSdRadio.setChecked(false);
		}
	}
}
