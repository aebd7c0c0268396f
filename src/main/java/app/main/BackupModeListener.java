package app.main;

import android.widget.CompoundButton;

/**
 * Stores the backup data mode setting when the checkbox changes
 */
final class BackupModeListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;
	
	/**
	 * @param activity Main activity
	 */
	private BackupModeListener(BMSActivity activity) {
		this.activity = activity;
	}
	
	BackupModeListener(BMSActivity activity, byte b) {
		this(activity);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.prefsEditor.putBoolean("BackupDataMode", isChecked);
		activity.prefsEditor.commit();
	}
}
