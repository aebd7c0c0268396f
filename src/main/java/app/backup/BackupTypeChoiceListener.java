/*
 * Keeps BackupDialogHelper.selectedBackupTypes in step with the data-type checkboxes, using one
 * bit per row.
 */
package app.backup;

import android.content.DialogInterface;

final class BackupTypeChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final BackupFileSelectionListener parent;

	BackupTypeChoiceListener(BackupFileSelectionListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface requestDialog, int which, boolean isChecked) {
		// Row 0 sets or clears bit 1, row 1 bit 2 and row 2 bit 4. Clearing masks with the other
		// two bits, so unchecking row 1 from 7 gives 7 & 5 = 5. Other rows are ignored.
		switch (which) {
		case 0: {
			if (isChecked)
				BackupDialogHelper.selectedBackupTypes |= 1;
			else
				BackupDialogHelper.selectedBackupTypes &= 6;
			break;
		}
		case 1: {
			if (isChecked)
				BackupDialogHelper.selectedBackupTypes |= 2;
			else
				BackupDialogHelper.selectedBackupTypes &= 5;
			break;
		}
		case 2: {
			if (isChecked)
				BackupDialogHelper.selectedBackupTypes |= 4;
			else {
				BackupDialogHelper.selectedBackupTypes &= 3;
			}
			break;
		}
		default:
			break;
		}
	}
}
