/*
 * Editor-action handler for the blacklist entry box. When the keyboard's Done action fires and the
 * box holds text, it calls BMSActivity.confirmAddBlacklist, the same path the add button takes.
 */
package app.main;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class AddBlacklistEditorActionListener implements TextView.OnEditorActionListener {
	final BMSActivity activity;

	private AddBlacklistEditorActionListener(final BMSActivity activity) {
		this.activity = activity;
	}

	AddBlacklistEditorActionListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final boolean onEditorAction(final TextView textView, final int actionId,
			final KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			final Editable editable = activity.addBlacklistEditBox.getText();
			if (editable.toString().length() > 0) {
				BMSActivity.confirmAddBlacklist(activity);
			}
		}
		// Returning false leaves the action unconsumed, so the TextView's own Done handling still
		// runs after the add.
		return false;
	}
}
