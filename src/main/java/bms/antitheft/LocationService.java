package bms.antitheft;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.main.AppUtils;

public class LocationService extends Service {
	
	SharedPreferences prefs = null;
	long timeDelay = 0;
	int requestType = 1;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		int mStartMode = 0;
		try{
			timeDelay = intent.getLongExtra("timeDelay", 2*60*1000);
			requestType = intent.getIntExtra("requestType", 1);
			LocationManager mLocManager = (LocationManager)getSystemService(LOCATION_SERVICE);
			if(mLocManager == null){
				return mStartMode;
			}
			// Turn on GetLocation flag
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("GetLocation", true);
            edit.commit();
            boolean isGpsSupported = mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if(mLocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
	    		mLocManager.requestLocationUpdates(
		            LocationManager.NETWORK_PROVIDER,
		            0, 
		            0,
		            new LocationTracker(getApplicationContext(), mLocManager, LocationManager.NETWORK_PROVIDER, System.currentTimeMillis(), timeDelay, requestType)
		        );
            }
            
            if(isGpsSupported){
	    		mLocManager.requestLocationUpdates(
			            LocationManager.GPS_PROVIDER,
			            0, 
			            0,
			            new LocationTracker(getApplicationContext(), mLocManager, LocationManager.GPS_PROVIDER, System.currentTimeMillis(), timeDelay, requestType)
			        );
            }
            
            AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
	        Intent cellIDRequest = new Intent(getApplicationContext(), GetLocationWithCellIDReceiver.class);
	        cellIDRequest.putExtra("get_location_type", requestType);
	        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cellIDRequest, 0);
	        alarmMgr.set(AlarmManager.RTC, System.currentTimeMillis() + timeDelay, pendingIntent);
		}
		catch(Exception e){
			AppUtils.log("LocationService::onStartCommand()::Exception: " + e.toString());
		}
		mStartMode = super.onStartCommand(intent, flags, startId);
	    return mStartMode;
	}

}
