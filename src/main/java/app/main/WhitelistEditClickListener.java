/*
 * Click handler that passes the tap to BMSActivity.confirmAddWhitelist for the activity it was
 * built with.
 */
package app.main;

import android.view.View;

final class WhitelistEditClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private WhitelistEditClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	WhitelistEditClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		BMSActivity.confirmAddWhitelist(activity);
	}
}
