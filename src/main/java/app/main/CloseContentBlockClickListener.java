/*
 * Closes the content-word block panel. It hides the keyboard of the new-word box first, then hides
 * contentBlockLayout and shows spamLayoutAlt.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseContentBlockClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseContentBlockClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseContentBlockClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		final InputMethodManager inputmethodmanager = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputmethodmanager.hideSoftInputFromWindow(
				activity.addNewWordEditBox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// contentBlockLayout is a static field of BMSActivity, unlike the instance layouts that
		// the other close handlers hide.
		BMSActivity.contentBlockLayout.setVisibility(View.GONE);
		activity.spamLayoutAlt.setVisibility(View.VISIBLE);
	}
}
