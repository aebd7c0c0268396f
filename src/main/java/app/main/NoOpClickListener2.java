package app.main;

import android.content.DialogInterface;

/**
 * Placeholder listener that implements OnClickListener but does nothing on click.
 */
final class NoOpClickListener2 implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for no-op click listener variant 2.
	 * @param activity reference to parent activity
	 */
    NoOpClickListener2(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Placeholder: implements OnClickListener but performs no action on click */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        // Intentional no-op
    }
}
