/*
 * Drives the backup-file picker. It tracks which list indexes are checked, and on OK it collects
 * those names in list order and opens a second dialog asking which data types to restore, wired to
 * BackupTypeChoiceListener and RestoreConfirmListener2.
 */
package app.backup;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class BackupFileSelectionListener
		implements DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener {
	/**
	 * Boxed Integer indexes into owner.backupFileNames for the rows that are currently checked.
	 */
	private Set checkedItems;
	private int selectedIndex;
	final BackupDialogHelper owner;

	public BackupFileSelectionListener(BackupDialogHelper owner) {
		this.owner = owner;
		this.selectedIndex = 0;
		this.checkedItems = new HashSet();
	}

	public final void onClick(DialogInterface requestDialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE. Names are gathered by walking the list, so they
		// keep list order rather than the order of clicks.
		if (which == -1) {
			if (this.checkedItems != null) {
				List checkedFileNames = new ArrayList();
				int fileCount = this.owner.backupFileNames.size();
				for (int index = 0; index < fileCount; ++index) {
					if (this.checkedItems.contains(Integer.valueOf(index)))
						checkedFileNames.add((String) this.owner.backupFileNames.get(index));
				}

				AlertDialog.Builder requestRestoreContentBuilder = new AlertDialog.Builder(this.owner.context);
				requestRestoreContentBuilder.setTitle(LocalizedStrings.selectRestoreContentHints[BkavApplication.languageIndex]);

				RestoreConfirmListener2 restoreConfirmListener = new RestoreConfirmListener2(this, checkedFileNames);
				requestRestoreContentBuilder.setNegativeButton(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex], null);
				requestRestoreContentBuilder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex], restoreConfirmListener);
				// All three data types start unchecked, so selectedBackupTypes gains bits only
				// from clicks made in this dialog.
				boolean[] checkedDataTypes = new boolean[3];
				checkedDataTypes[0] = false;
				checkedDataTypes[1] = false;
				checkedDataTypes[2] = false;

				requestRestoreContentBuilder.setMultiChoiceItems(this.owner.itemLabels, checkedDataTypes, new BackupTypeChoiceListener(this));
				requestRestoreContentBuilder.show();
			} else {
				this.owner.backupFileNames.get(this.selectedIndex);
			}
		} else if (which != -2) {
			this.selectedIndex = which;
			if (this.checkedItems != null) {
				if (this.checkedItems.contains(Integer.valueOf(which)))
					this.checkedItems.remove(Integer.valueOf(which));
				else
					this.checkedItems.add(Integer.valueOf(which));
			}
		}
	}

	public final void onClick(DialogInterface requestDialog, int which, boolean isChecked) {
		// Toggles only when the set disagrees with isChecked, so the set matches the dialog even
		// if the same state is reported twice.
		if ((this.checkedItems != null) && (this.checkedItems.contains(Integer.valueOf(which)) != isChecked))
			onClick(requestDialog, which);
	}
}
