/*
 * Click handler that passes the tap to BMSActivity.confirmAddContentWord for the activity it was
 * built with.
 */
package app.main;

import android.view.View;

final class NewWordClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private NewWordClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	NewWordClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		BMSActivity.confirmAddContentWord(activity);
	}
}
