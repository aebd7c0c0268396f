/*
 * Keeps the whitelist add button in step with its text field. The button is enabled and shows the
 * active drawable only while the field holds at least one character; otherwise it shows the dimmed
 * add_0 drawable and is disabled.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

final class ButtonTextWatcherDe implements TextWatcher {
	final BMSActivity activity;
	
	ButtonTextWatcherDe(BMSActivity object) {
		this.activity = object;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Any character counts, so text made only of spaces still enables the button.
		if (s.toString().length() > 0) {
			this.activity.addPhoneWhitelistButton.setBackgroundResource(R.drawable.add);
			this.activity.addPhoneWhitelistButton.setEnabled(true);
		} else {
			this.activity.addPhoneWhitelistButton.setBackgroundResource(R.drawable.add_0);
			this.activity.addPhoneWhitelistButton.setEnabled(false);
		}
		return;
	}

	/**
	 * Only the final text matters here, so the two per-edit callbacks do nothing.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		return;		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {	
		return;		
	}
}
