/*
 * Runs on the received broadcast: it starts AutoProtect, records the SDK version and model in
 * AppUtils, and advances a restart marker. When the SIM is ready and an owner number is stored, it
 * compares the saved SIM serial and subscriber id with the current ones. If they differ, it starts
 * SendSMSService to send the localized new-SIM message to that number.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import bms.antitheft.SendSMSService;

/* 
 * Boot sau reboot
 */

public class Boot extends BroadcastReceiver {
	Intent serviceIntent;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Start AutoProtect
		serviceIntent = new Intent(context, AutoProtect.class);
		context.startService(serviceIntent);

		AppUtils.sdkVersion = Build.VERSION.SDK_INT;
		AppUtils.deviceModel = Build.MODEL;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();

		// A pending marker of 1 becomes 2; other values are left as they are.
		if (prefs.getInt("restart", 0) == 1) {
			edit.putInt("restart", 2);
			edit.commit();
		}

		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = tManager.getSimState();
		switch (simState) {
		case TelephonyManager.SIM_STATE_READY:
			String phoneNumber2 = prefs.getString("Have2PhoneNumber", "");
			if (phoneNumber2.length() > 0) {

				String com = prefs.getString("SeriSimNumber", "");
				if (com == null || com.length() == 0) {
					// With no serial saved yet, AppUtils.storeSimInfo is asked to record one
					// before the comparison reads it.
					AppUtils.storeSimInfo(context);
				}
				String sim_serial_number = prefs.getString("SeriSimNumber", "");
				String sim_subscriber_id = prefs.getString("SubscriberId", "");

				TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

				String currentSerialNumber = tMgr.getSimSerialNumber();
				if (currentSerialNumber == null) {
					currentSerialNumber = "";
				}

				String currentSubscriberId = tMgr.getSubscriberId();
				if (currentSubscriberId == null) {
					currentSubscriberId = "";
				}

				// The current ids are saved before comparing, so a SIM change alerts on the first
				// boot after it, and the following boots match.
				edit.putString("SubscriberId", currentSubscriberId);
				edit.putString("SeriSimNumber", currentSerialNumber);
				edit.commit();

				// && binds tighter than ||. The alert fires if both serials are non-empty and
				// differ, or both subscriber ids are non-empty and differ; an empty value on
				// either side never triggers it.
				if (sim_serial_number.length() != 0 && currentSerialNumber.length() != 0
						&& !sim_serial_number.equals(currentSerialNumber)
						|| sim_subscriber_id.length() != 0 && currentSubscriberId.length() != 0
						&& !sim_subscriber_id.equals(currentSubscriberId)) {
					Intent i = new Intent(context, SendSMSService.class);
					i.putExtra("phone number", phoneNumber2);
					i.putExtra("content", LocalizedStrings.newSimDetectedMessages[BkavApplication.languageIndex]);
					context.startService(i);
				}
			}
			break;
		}
	}
}
