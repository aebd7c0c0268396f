/*
 * Keeps RestoreController.restoreMode in step with the three restore options in the multi-choice
 * dialog. Option 0 controls bit 1, option 1 controls bit 2, and option 2 controls bit 4.
 */
package app.backup;

import android.content.DialogInterface;

final class BackupOptionListener implements DialogInterface.OnMultiChoiceClickListener {

	final BackupSelectionListener owner;
	
	BackupOptionListener(final BackupSelectionListener owner) {
        super();
        this.owner = owner;
    }
	
	// Each option toggles one bit of the restore mode mask.
	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        switch(which) {
            case 0: {
                if(isChecked) {
                    RestoreController.restoreMode |= 1;
                    break;
                }
                else {
                    // Each clearing mask keeps the other two low bits and also drops every bit
                    // above 4. Example: mode 7 with option 1 unchecked becomes 7 & 5 = 5.
                    RestoreController.restoreMode &= 6;
                    break;
                }
            }

            case 1:{
                if(isChecked) {
                    RestoreController.restoreMode |= 2;
                    break;
                }
                else {
                    RestoreController.restoreMode &= 5;
                    break;
                }
            }

            case 2:{
                if(isChecked) {
                    RestoreController.restoreMode |= 4;
                    break;
                }
                else {
                    RestoreController.restoreMode &= 3;
                    break;
                }
            }

            default:
                break;
        }
    }

}
