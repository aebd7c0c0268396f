/*
 * Tracks which backup files the user picks from a list dialog and then opens a second dialog of
 * restore options. List clicks toggle indices in selectedIndices. The positive button maps those
 * indices onto RestoreController.backupFiles in ascending order and hands the resulting names to
 * RestoreConfirmListener3. The multi-choice callback forwards to the plain click handler only when
 * a checkbox and the set disagree, which keeps the two in step.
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

final class BackupSelectionListener implements DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener {
	
	final RestoreController activity;
    private int selectedIndex;
    private Set selectedIndices;
    
    public BackupSelectionListener(final RestoreController activity) {
		super();
		this.activity = activity;
		this.selectedIndex = 0;
		this.selectedIndices = new HashSet();
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Any other value is a
        // list position and toggles its membership.
        if(which != -1) {
            if(which != -2) {
                this.selectedIndex = which;
                if(this.selectedIndices != ((Set)null)) {
                    if(this.selectedIndices.contains(Integer.valueOf(which))) {
                        this.selectedIndices.remove(Integer.valueOf(which));
                    }
                    else {
                        this.selectedIndices.add(Integer.valueOf(which));
                    }
                }
            }
        }
        else if(this.selectedIndices != ((Set)null)) {
            // Iterating by file index rather than over the set keeps the chosen names in list
            // order, whatever order they were clicked in.
            List selectedFiles = new ArrayList();
            int i = 0;
            int size = RestoreController.backupFiles.size();
            while(i < size) {
                if(this.selectedIndices.contains(Integer.valueOf(i))) {
                    selectedFiles.add(RestoreController.backupFiles.get(i));
                }

                ++i;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            builder.setTitle(LocalizedStrings.selectRestoreContentHints[BkavApplication.languageIndex]);
            RestoreConfirmListener3 confirmListener = new RestoreConfirmListener3(this, selectedFiles);
            builder.setNegativeButton(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex], this.activity.listener);
            builder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex], confirmListener);
            // The options dialog always opens with all three boxes unchecked. Its cancel button
            // uses the activity's shared listener.
            boolean[] checkedItems = new boolean[]{false, false, false};
            builder.setMultiChoiceItems(this.activity.choices, checkedItems, new BackupOptionListener(this));
            builder.show();
            return;
        }
        else {
            RestoreController.backupFiles.get(this.selectedIndex);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
           if(this.selectedIndices == ((Set)null)) {
    		  return;
    	   }
           // A box checked for an index already in the set, or unchecked for one not in it, is
           // ignored. Example: checking item 2 while absent forwards the click, and 2 is added.
           if(this.selectedIndices.contains(Integer.valueOf(which)) == isChecked) {
               return;
           }

           this.onClick(dialog, which);
        }
}
