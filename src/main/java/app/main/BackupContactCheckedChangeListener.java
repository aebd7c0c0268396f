/*
 * Writes each change of the contacts checkbox straight into the "backup_contact" preference and
 * commits it. OpenBackupSettingsClickListener reads this key back, and
 * WeeklyBackupCheckedChangeListener requires it or a sibling content flag.
 */
package app.main;

import android.widget.CompoundButton;

final class BackupContactCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	private BackupContactCheckedChangeListener(final BMSActivity activity) {
		this.activity = activity;
	}

	BackupContactCheckedChangeListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton,
			final boolean flag) {
		activity.prefsEditor.putBoolean("backup_contact", flag);
		activity.prefsEditor.commit();
	}
}
