/*
 * Closes the whitelist panel and returns to spamLayoutAlt. It also hides the soft keyboard tied to
 * the whitelist entry box, so the keyboard doesn't stay open over the view being returned to.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseWhitelistClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseWhitelistClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseWhitelistClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.whitelistLayout.setVisibility(View.GONE);
		activity.spamLayoutAlt.setVisibility(View.VISIBLE);
		final InputMethodManager inputmethodmanager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The entry box's window token tells the input method which window's keyboard to hide.
		inputmethodmanager.hideSoftInputFromWindow(
				activity.addWhitelistEditBox.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
