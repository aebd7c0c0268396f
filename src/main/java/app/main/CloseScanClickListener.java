/*
 * Closes the scan options panel by showing scanLayoutAlt again and hiding scanButtonLayout.
 */
package app.main;

import android.view.View;

final class CloseScanClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseScanClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseScanClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.scanLayoutAlt.setVisibility(View.VISIBLE);
		activity.scanButtonLayout.setVisibility(View.GONE);
	}
}
