/*
 * Click handler that passes the tap to BMSActivity.confirmAddBlacklist for the activity it was
 * built with. The byte constructor argument is ignored.
 */
package app.main;

import android.view.View;

final class AddBlacklistClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private AddBlacklistClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	AddBlacklistClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		BMSActivity.confirmAddBlacklist(activity);
	}
}
