package bms.antitheft;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import app.setup.GetPhoneNumber;
import bms.sms.SendingBroadcastReceiver;
import app.main.AppUtils;

public class SendSMSService extends IntentService {

	String phoneNumber = "";
	String content = "";
	SharedPreferences prefs = null;
	String countryCode = "";
	String fallbackText = "";
	
	public SendSMSService() {
		super("SendSMSService");
	}

	int sentCount = 0;
	final void logSentSms(String content, String phoneNumber)
	{
		Runnable r = new RetrySmsRunnable(this, content, phoneNumber);
		new Thread(r).start();
	}
	
	protected void onHandleIntent(Intent intent) {
		sentCount = 0;
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		phoneNumber = intent.getStringExtra("phone number");
		content = intent.getStringExtra("content");
		Context context = getApplicationContext();
		String destinationAddress = phoneNumber;
		String message = content;
		//---when the SMS has been sent---
		PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,new Intent("SMS_SENT"), 0);
		//---when the SMS has been delivered---
		PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,new Intent("SMS_DELIVERED"), 0);
		
		context.registerReceiver(GetPhoneNumber.smsSentReceiver,
				new IntentFilter("SMS_SENT"));
		
		// ---when the SMS has been delivered---
		context.registerReceiver(GetPhoneNumber.smsDeliveredReceiver,
				new IntentFilter("SMS_DELIVERED"));
		GetPhoneNumber.smsResultReceived = false;	
		SendingBroadcastReceiver.resultCode = 0;
		SmsManager smsManager = SmsManager.getDefault();
	    int specialScenerio = prefs.getInt("SPECIAL_SCENARIO", 0);
	    if(specialScenerio == 1 && destinationAddress.equals("9205")){
	        smsManager.sendTextMessage(destinationAddress, null, message, sentPI, deliveredPI);
			logSentSms(message, destinationAddress);
        }else{
			String countryCode = prefs.getString("countrycode", "");
			if(countryCode.length() == 0){
				TelephonyManager manager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				countryCode = manager.getNetworkCountryIso();
				countryCode = prefs.getString(countryCode, "");
			}
			
			if (countryCode.length() > 0) {
				// lay gia tri tu +
				countryCode = countryCode.substring(1);
				
			}
			String xulyphone = AppUtils.normalizeNumber(context, destinationAddress);
			String phonesms = String.valueOf(countryCode) + xulyphone;
			try {
				sentCount++;
				smsManager.sendTextMessage(phonesms, null, message, sentPI, deliveredPI);
				logSentSms(message, phonesms);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Runnable r = new SendSmsRunnable(this, phonesms, smsManager, message, sentPI, deliveredPI);
			new Thread(r).start();
         }
	}
}
