package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import bms.privacy.KeyProvider;

/**
 * Sends the account credentials and device id to the change-phone service and reports the result to the handler.
 */
final class ChangePhoneTask implements Runnable {
	/** Application context for preferences and resources */
	private final Context context;
	
	/** IMEI of the device */
	private final String emei;
	
	/** Handler for UI message dispatch */
	private final ActivityMessageHandler handler;
	
	/**
	 * Constructor for change phone task.
	 * @param context application context
	 * @param emei device IMEI
	 * @param handler UI message handler
	 */
	ChangePhoneTask(Context context, String emei, ActivityMessageHandler handler) {
		this.context = context;
		this.emei = emei;
		this.handler = handler;
	}

	@Override
	public final void run() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String data = "";
		try {
			String user = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""),"utf-8");
			String pass = "&password=" + URLEncoder.encode(prefs.getString("MD5Pass", ""),"utf-8");
			String device = "&emei=" + URLEncoder.encode(this.emei,"utf-8");
			data = user + pass + device;
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
		}

		if(ServerConfig.changePhoneUrl == null)
		{
			ServerConfig.changePhoneUrl = KeyProvider.getValue("");
		}

		String result = AppUtils.postRequest(ServerConfig.changePhoneUrl, data);
		if (result == null || result.length() == 0){						
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putCharSequence("data", "changePhoneFailure");	
			msg.setData(b);
			handler.sendMessage(msg);
		} else {
			String [] lines = result.toLowerCase(Locale.getDefault()).split("\n");

			for(String s: lines){				
				if(s.startsWith("result:")) {
					
					if(s.substring(7).equals("1")){
						Message msg = new Message();
						Bundle b = new Bundle();
						b.putCharSequence("data", "changePhoneSuccess");				
						msg.setData(b);
						handler.sendMessage(msg);
					} else {						
						Message msg = new Message();
						Bundle b = new Bundle();
						b.putCharSequence("data", "changePhoneFailure");			
						msg.setData(b);
						handler.sendMessage(msg);
					}
				}
			}

		}		
		return;
	}
}
