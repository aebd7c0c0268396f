/*
 * Writes each change of the call-log checkbox straight into the "backup_callog" preference and
 * commits it. OpenBackupSettingsClickListener reads this key back, and
 * WeeklyBackupCheckedChangeListener requires it or a sibling content flag.
 */
package app.main;

import android.widget.CompoundButton;

final class BackupCallLogCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	private BackupCallLogCheckedChangeListener(final BMSActivity activity) {
		this.activity = activity;
	}

	BackupCallLogCheckedChangeListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton,
			final boolean flag) {
		activity.prefsEditor.putBoolean("backup_callog", flag);
		activity.prefsEditor.commit();
	}
}
