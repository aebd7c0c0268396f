/*
 * Records the outcome of an SMS send attempt, which arrives as a broadcast, in a static field.
 * When AppUtils is waiting for a result, it also marks the result as received.
 */
package bms.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import app.main.AppUtils;

public class SendingBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Starts at 0, the value of Activity.RESULT_CANCELED, and keeps the last recorded code between
	 * broadcasts.
	 */
	public static int resultCode = 0;

	private static void recordResultCode(int code) {
		resultCode = code;
		
		// The received flag is set only while awaitingSendResult is true, so a broadcast arriving
		// at any other time updates resultCode but not the flag.
		if (AppUtils.awaitingSendResult) {
			AppUtils.sendResultReceived = true;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Codes outside these five cases are ignored: resultCode keeps its previous value and no
		// flag is set.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			recordResultCode(Activity.RESULT_OK);
			AppUtils.log("XacThuc: Activity.RESULT_OK");
			Log.e("SendingBroadcastReceiver", "XacThuc: Activity.RESULT_OK");
			break;
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			recordResultCode(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
			AppUtils.log("XacThuc: SmsManager.RESULT_ERROR_GENERIC_FAILURE");
			Log.e("SendingBroadcastReceiver", "XacThuc: SmsManager.RESULT_ERROR_GENERIC_FAILURE");
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			recordResultCode(SmsManager.RESULT_ERROR_RADIO_OFF);
			AppUtils.log("XacThuc: SmsManager.RESULT_ERROR_RADIO_OFF");
			Log.e("SendingBroadcastReceiver", "XacThuc: SmsManager.RESULT_ERROR_RADIO_OFF");
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			recordResultCode(SmsManager.RESULT_ERROR_NULL_PDU);
			AppUtils.log("XacThuc: SmsManager.RESULT_ERROR_NULL_PDU");
			Log.e("SendingBroadcastReceiver", "XacThuc: SmsManager.RESULT_ERROR_NULL_PDU");
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			recordResultCode(SmsManager.RESULT_ERROR_NO_SERVICE);
			AppUtils.log("XacThuc: SmsManager.RESULT_ERROR_NO_SERVICE");
			Log.e("SendingBroadcastReceiver", "XacThuc: SmsManager.RESULT_ERROR_NO_SERVICE");
			break;
		}
	}
}
