package app.backup;

import android.view.View;

/**
 * OK button of the backup/restore result screen: closes it.
 */
final class OkButtonClickListener implements View.OnClickListener {
	final BackupRestoreCompleteNotifyActivity activity;

	OkButtonClickListener(BackupRestoreCompleteNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
