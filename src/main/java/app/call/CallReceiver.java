/*
 * Registers a shared CallStateListener for call-state changes with the TelephonyManager whenever a
 * broadcast arrives. The listener is static, so every receiver instance registers the same object.
 */
package app.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver {

	public static CallStateListener callListener;
	
	public TelephonyManager telephonyManager;
	
	/**
	 * A public no-argument constructor is required for Android to instantiate a receiver declared
	 * in the manifest.
	 */
	public CallReceiver() {
		super();
	}
	
	public CallReceiver(final Context context) {
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each use of this constructor replaces the static listener, discarding any previous one.
        callListener = new CallStateListener(context);
    }
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // The listener is created lazily with the application context, which outlives the
        // short-lived context of this broadcast.
        if(callListener == null) {
            callListener = new CallStateListener(context.getApplicationContext());
        }

        this.telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

}
