package app.main;

import android.widget.CompoundButton;

/** Restore from the SD card: the two restore sources exclude each other. */
final class RestoreSdCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	RestoreSdCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.activity.restoreFromServerRadio.setChecked(false);
		}
	}
}
