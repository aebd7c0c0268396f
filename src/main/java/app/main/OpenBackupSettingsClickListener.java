/*
 * Opens the backup options panel. It attaches backupButtonLayout through addTabLayouts alongside
 * backupLayoutAlt and swaps their visibility. It then sets each option checkbox from its stored
 * boolean preference and re-enables the backup button. BackupContactCheckedChangeListener,
 * BackupCallLogCheckedChangeListener and WeeklyBackupCheckedChangeListener write several of these
 * keys.
 */
package app.main;

import android.view.View;

final class OpenBackupSettingsClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private OpenBackupSettingsClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	OpenBackupSettingsClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		BMSActivity.addTabLayouts(activity, activity.backupButtonLayout,
				activity.backupLayoutAlt);
		activity.backupLayoutAlt.setVisibility(View.GONE);
		activity.backupButtonLayout.setVisibility(View.VISIBLE);
		// setChecked notifies any change listener on a box, but only when the state actually
		// changes, so reopening with unchanged preferences fires nothing.
		if (activity.prefs.getBoolean("SaveFileInSDCARD", false)) {
			activity.saveFileSdCheckBox.setChecked(true);
		} else {
			activity.saveFileSdCheckBox.setChecked(false);
		}
		if (activity.prefs.getBoolean("SaveFileInServer", false)) {
			activity.saveFileServerCheckBox.setChecked(true);
		} else {
			activity.saveFileServerCheckBox.setChecked(false);
		}
		// The monthly-labelled box mirrors "weekly_SMS_backup", the key
		// WeeklyBackupCheckedChangeListener writes.
		if (activity.prefs.getBoolean("weekly_SMS_backup", false)) {
			activity.monthlyBackupCheckBox.setChecked(true);
		} else {
			activity.monthlyBackupCheckBox.setChecked(false);
		}
		if (activity.prefs.getBoolean("backup_contact", false)) {
			activity.backupContactsCheckBox.setChecked(true);
		} else {
			activity.backupContactsCheckBox.setChecked(false);
		}
		if (activity.prefs.getBoolean("backup_sms", false)) {
			activity.backupSmsCheckBox.setChecked(true);
		} else {
			activity.backupSmsCheckBox.setChecked(false);
		}
		if (activity.prefs.getBoolean("backup_callog", false)) {
			activity.backupCallLogCheckBox.setChecked(true);
		} else {
			activity.backupCallLogCheckBox.setChecked(false);
		}
		// Merge-data defaults to true when unset, while every other option here defaults to false.
		if (activity.prefs.getBoolean("backup_mergedata", true)) {
			activity.backupMergeDataCheckBox.setChecked(true);
		} else {
			activity.backupMergeDataCheckBox.setChecked(false);
		}
		// The backup button is enabled every time the panel opens, whatever the options say.
		activity.backupProcessButton.setEnabled(true);
	}

}
