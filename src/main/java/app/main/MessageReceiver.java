package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receiver that reads the message extra of the intent without acting on it.
 */
final class MessageReceiver extends BroadcastReceiver {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for message receiver.
	 * @param activity reference to parent activity
	 */
    MessageReceiver(BMSActivity activity) {
    	super();
    	this.activity = activity;
    }
    
    /** Retrieves message extra from intent; the value is not used. */
    @Override
	public final void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras();
        String message = "";
        message = b.getString("message");
    }
}
