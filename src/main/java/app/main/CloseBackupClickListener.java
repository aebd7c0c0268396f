/*
 * Closes the backup options panel by showing backupLayoutAlt and hiding backupButtonLayout,
 * reversing the swap done by OpenBackupSettingsClickListener.
 */
package app.main;

import android.view.View;

final class CloseBackupClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;


	private CloseBackupClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	CloseBackupClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.backupLayoutAlt.setVisibility(View.VISIBLE);
		activity.backupButtonLayout.setVisibility(View.GONE);
	}
}
