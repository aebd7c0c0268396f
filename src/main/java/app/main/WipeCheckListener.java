package app.main;

import android.widget.CompoundButton;

/** Anti-theft panel: stores the remote-wipe box. */
final class WipeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	WipeCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("UseWipeRemote", isChecked);
		this.activity.prefsEditor.commit();
	}
}
