package app.main;

import android.widget.CompoundButton;

/** Anti-theft panel: stores the trusted-phone reminder box. */
final class TrustedPhoneCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	TrustedPhoneCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("REMIND_TRUSTED_PHONE", isChecked);
		this.activity.prefsEditor.commit();
	}
}
