package bms.antitheft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

public class SimStateReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			// Cannot recognize intent, discard it
			return;
		}
		try {
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				return;
			}
			String simState = bundle.getString("ss");
			
			if (simState != null) {
				if (simState.equals("LOADED")) {
					SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor mEditor = mPreferences.edit();
					String luuTruSo = mPreferences.getString("Have2PhoneNumber", "");
					if(luuTruSo.length() > 0){
						String storedSerial = mPreferences.getString("SeriSimNumber", "");
						if(storedSerial == null || storedSerial.length() == 0){
							AppUtils.storeSimInfo(context);
						}
						// Kiem tra serial
						String oldSerial = mPreferences.getString("SeriSimNumber", "");
						String oldSubscriberId = mPreferences.getString("SubscriberId", "");
						
						TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
						String newSeri = telephonyManager.getSimSerialNumber();
						if(newSeri == null){
							newSeri = "";
						}
						String newSubscriberId = telephonyManager.getSubscriberId();
						if(newSubscriberId == null){
							newSubscriberId = "";
						}
						mEditor.putString("SubscriberId", newSubscriberId);
						mEditor.putString("SeriSimNumber", newSeri);
						mEditor.commit();
						// Neu SeriSimNumber hoac SubscriberId thay doi
						if((oldSerial.length() != 0 && newSeri.length() != 0 && !oldSerial.equals(newSeri))
							|| (oldSubscriberId.length() != 0 && newSubscriberId.length() != 0 && !oldSubscriberId.equals(newSubscriberId)) ){
							// Gui tin nhan
							Intent sendSmsIntent = new Intent(context, SendSMSService.class);
							sendSmsIntent.putExtra("phone number", luuTruSo);
							sendSmsIntent.putExtra("content", LocalizedStrings.newSimDetectedMessages[BkavApplication.languageIndex]);
							context.startService(sendSmsIntent);
						}
					}
				}
			}
		}
		catch (Exception e) {
			AppUtils.log("LOG::SimStateReceiver::Exception::" + e.getLocalizedMessage());
		}
	}
}
