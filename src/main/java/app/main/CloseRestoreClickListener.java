/*
 * Closes the restore panel by showing backupLayoutAlt again and hiding restoreButtonLayout.
 */
package app.main;

import android.view.View;

final class CloseRestoreClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private CloseRestoreClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseRestoreClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.backupLayoutAlt.setVisibility(View.VISIBLE);
		activity.restoreButtonLayout.setVisibility(View.GONE);
	}
}
