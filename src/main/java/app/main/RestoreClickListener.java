package app.main;

import android.view.View;

/** Opens the restore panel of the backup section; restoring from the SD card is the default. */
final class RestoreClickListener implements View.OnClickListener {
	final BMSActivity activity;

	RestoreClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BMSActivity.addTabLayouts(this.activity, this.activity.restoreButtonLayout, this.activity.backupLayoutAlt);
		this.activity.backupLayoutAlt.setVisibility(View.GONE);
		this.activity.restoreButtonLayout.setVisibility(View.VISIBLE);
		if (!this.activity.restoreFromServerRadio.isChecked()) {
			this.activity.restoreFromSdRadio.setChecked(true);
		}
	}
}
