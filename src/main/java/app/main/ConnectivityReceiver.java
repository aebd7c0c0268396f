/*
 * On connectivity broadcasts with a network up, two stored timestamps throttle work. One sets a
 * daily runDayInterval flag. The other starts NetworkTimerProcesser after 6 or 12 hours, with
 * pushTasksShortTimer telling which interval passed. The receiver then runs pending commands on a
 * new thread and requests a MAC address update until that task is marked done. With or without a
 * network, it starts NetworkUsageNotifier with a type for the current link.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import bms.netusage.NetworkUsageNotifier;

public class ConnectivityReceiver extends BroadcastReceiver{
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor ;

	/**
	 * Static, so the elapsed times from the last broadcast stay readable after onReceive returns.
	 */
	public static long timeSinceLast = 0;
	public static long lastTime;

	public static long timeSinceDay = 0;
	public static long lastDayTime;

	Intent serviceIntent = null;

	@Override
	public void onReceive(Context context, Intent intent){
		
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo info = conn.getActiveNetworkInfo();
			
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
			prefsEditor = prefs.edit();
			// Case: device has network connectivity
			if (info != null && info.isConnectedOrConnecting()) {			
			
				lastTime = prefs.getLong("OlderTime", 0);
				timeSinceLast = System.currentTimeMillis() - lastTime;
				
				lastDayTime = prefs.getLong("OlderDayTime", 0);
				timeSinceDay = System.currentTimeMillis() - lastDayTime;
				
				// 86,400,000 ms. OlderDayTime is reset only when the flag turns true, so the flag
				// stays false for a full day after.
				if(timeSinceDay > 24*3600*1000){
					prefsEditor.putBoolean("runDayInterval", true);
					prefsEditor.putLong("OlderDayTime", System.currentTimeMillis());
					prefsEditor.commit();
				} else {
					prefsEditor.putBoolean("runDayInterval", false);
					prefsEditor.commit();
				}
				
				// More than 12 hours since OlderTime starts the processor with the short timer
				// off. Between 6 and 12 hours starts it with the timer on. Under 6 hours neither
				// runs and OlderTime is kept. A first run reads 0 and takes the 12-hour branch.
				if(timeSinceLast > 24*3600*1000/2){
					prefsEditor.putBoolean("pushTasksShortTimer", false);
					prefsEditor.commit();
					
					prefsEditor.putLong("OlderTime", System.currentTimeMillis());
					prefsEditor.commit();
					
					serviceIntent  = new Intent(context, NetworkTimerProcesser.class);
					context.startService(serviceIntent );
				
				}else if(timeSinceLast > 24*3600*1000/4){
					prefsEditor.putBoolean("pushTasksShortTimer", true);
					prefsEditor.commit();
					
					prefsEditor.putLong("OlderTime", System.currentTimeMillis());
					prefsEditor.commit();
					
					serviceIntent  = new Intent(context, NetworkTimerProcesser.class);
					context.startService(serviceIntent );
				
				} 
				final CommandManager cmmgr = new CommandManager(context);
				// onReceive runs on the main thread, where the system refuses network requests
				new Thread(new Runnable() {
					public void run() {
						cmmgr.processPendingActions();
					}
				}).start();
				boolean updateMacAddressCompleted = prefs.getBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false);
				// Requested on every connect until something stores the completion flag.
				if (!updateMacAddressCompleted) {
					Intent it = new Intent(context, CustomTaskService.class);
					it.putExtra("TASK_NAME", "UPDATE_MAC_ADRRESS");
					context.startService(it);
				}

			}	
			
			try{
				NetworkInfo mWifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo nMobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// 2 means Wi-Fi only, 3 mobile only, and 1 both or neither. A failure here, such
				// as a null NetworkInfo, lands in the catch and no notifier starts.
				int type = 1;
				if (mWifi.isConnected() && !nMobile.isConnected()) {
					type = 2;
				} else if (!mWifi.isConnected() && nMobile.isConnected()) {
					type = 3;
				} else {
					type = 1;
				}
				NetworkUsageNotifier networkUsageNotifier = new NetworkUsageNotifier(context, type);
				Thread t = new Thread(networkUsageNotifier);
				t.start();
			}catch (Exception ex) {
			}
			
		} 
	}
}
