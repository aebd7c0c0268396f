package app.main;

import android.widget.CompoundButton;

/** Backup panel: stores the save-to-server box. */
final class ServerSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	ServerSaveCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("SaveFileInServer", isChecked);
		this.activity.prefsEditor.commit();
	}
}
