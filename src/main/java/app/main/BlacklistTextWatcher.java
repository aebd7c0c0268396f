package app.main;

import android.text.Editable;
import android.text.TextWatcher;

/** Enables the add-to-blacklist button while the number field holds text. */
final class BlacklistTextWatcher implements TextWatcher {
	final BMSActivity activity;

	BlacklistTextWatcher(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.toString().length() > 0) {
			this.activity.addPhoneBlacklistButton.setBackgroundResource(R.drawable.add);
			this.activity.addPhoneBlacklistButton.setEnabled(true);
		} else {
			this.activity.addPhoneBlacklistButton.setBackgroundResource(R.drawable.add_0);
			this.activity.addPhoneBlacklistButton.setEnabled(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
