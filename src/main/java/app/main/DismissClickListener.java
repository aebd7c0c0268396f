package app.main;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for dismiss click listener.
	 * @param activity reference to parent activity
	 */
    DismissClickListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Intentionally no action—dismisses dialog */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        // Intentional no-op
    }
}
