package app.main;

import android.content.DialogInterface;

/**
 * Cancel listener that finishes the activity.
 */
final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for finish-on-cancel listener.
	 * @param activity reference to parent activity
	 */
    FinishOnCancelListener(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Finishes activity when dialog is cancelled */
    @Override
	public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
