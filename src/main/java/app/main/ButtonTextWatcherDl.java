/*
 * Enables the add-new-word button only while its text field is non-empty, and swaps between the
 * add and add_0 drawables to match. The before and on-change callbacks are empty because only the
 * text left after each edit decides the button's state.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

final class ButtonTextWatcherDl implements TextWatcher {
	final BMSActivity activity;
	
	ButtonTextWatcherDl(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The length test runs after every edit, so deleting the last character disables the
		// button again.
		if (s.toString().length() > 0) {		
			this.activity.addNewWordButton.setBackgroundResource(R.drawable.add);
			this.activity.addNewWordButton.setEnabled(true);
		} else {
			this.activity.addNewWordButton.setBackgroundResource(R.drawable.add_0);
			this.activity.addNewWordButton.setEnabled(false);
		}	
		return;
	}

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
