package app.main;

import android.content.DialogInterface;

/**
 * Placeholder listener that implements OnClickListener but does nothing on click.
 */
final class NoOpClickListener3 implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for no-op click listener variant 3.
	 * @param activity reference to parent activity
	 */
    NoOpClickListener3(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Placeholder: implements OnClickListener but performs no action on click */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        // Intentional no-op
    }
}
