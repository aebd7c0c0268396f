package app.main;

import android.widget.CompoundButton;

/** Backup panel: stores the merge-data box. */
final class MergeDataCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	MergeDataCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("backup_mergedata", isChecked);
		this.activity.prefsEditor.commit();
	}
}
