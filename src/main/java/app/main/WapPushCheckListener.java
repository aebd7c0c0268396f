package app.main;

import android.widget.CompoundButton;

/** Blacklist panel: stores the block-WAP-push box, read by the SMS filter. */
final class WapPushCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	WapPushCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("wap_push", isChecked);
		this.activity.prefsEditor.commit();
	}
}
