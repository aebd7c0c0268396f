package app.main;

import android.widget.CompoundButton;

/** Privacy panel: stores the anti-phishing (SafeWeb) box. */
final class SafeWebCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	SafeWebCheckListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.prefsEditor.putBoolean("enablesafeweb", isChecked);
		this.activity.prefsEditor.commit();
	}
}
