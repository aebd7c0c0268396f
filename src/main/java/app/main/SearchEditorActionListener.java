/*
 * Editor-action handler that runs BMSActivity.antiTheftLogin when the keyboard's Done action
 * fires. Unlike the add-entry handlers, it does not check the field for text first.
 */
package app.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final BMSActivity activity;

	private SearchEditorActionListener(final BMSActivity activity) {
		this.activity = activity;
	}

	SearchEditorActionListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final boolean onEditorAction(final TextView textView, final int actionId,
			final KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			BMSActivity.antiTheftLogin(activity);
		}
		// Returning false leaves the action unconsumed.
		return false;
	}
}
