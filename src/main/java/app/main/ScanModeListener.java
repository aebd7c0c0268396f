package app.main;

import android.widget.CompoundButton;

/**
 * When checked, saves scan option 1 and unchecks the other scan option
 */
public final class ScanModeListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;
	
	/**
	 * @param activity Main activity
	 */
	public ScanModeListener(BMSActivity activity) {
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.prefsEditor.putInt("OptionsScan", 1);
			activity.prefsEditor.commit();
			activity.scanInstalledRadio.setChecked(false);
		}
	}
}
