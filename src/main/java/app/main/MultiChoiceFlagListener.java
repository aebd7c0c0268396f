package app.main;

import android.content.DialogInterface;

/**
 * Listener that toggles individual blocking category flags in bitmask based on integer selection.
 */
final class MultiChoiceFlagListener implements DialogInterface.OnMultiChoiceClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for flag selection listener.
	 * @param activity reference to parent activity
	 */
    MultiChoiceFlagListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Toggles blocking flag bits as user checks/unchecks options in dialog. */
    @Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    	if (isChecked) {
    		if (which == 0) {
    			activity.blockType = activity.blockType | 1;
    		} else {
    			activity.blockType = activity.blockType | 2;
    		}
    	} else if (which == 0){
    		activity.blockType = activity.blockType & 2;
    	} else {
    		activity.blockType = activity.blockType & 1;
    	}
    }
}
