package bms.antitheft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Waits for a fix from one provider for LocationService. The first fix that comes while no other
 * tracker or the cell fallback has answered (pref GetLocation still set) is broadcast to
 * ResponseLocationReceiver; the tracker stops then, or when the time given has passed.
 */
final class LocationTracker implements LocationListener {
	final Context context;
	final LocationManager locationManager;
	final String provider;
	final long startMillis;
	final long timeoutMs;
	final int clientType;

	LocationTracker(Context context, LocationManager locationManager, String provider, long startMillis,
			long timeoutMs, int clientType) {
		this.context = context;
		this.locationManager = locationManager;
		this.provider = provider;
		this.startMillis = startMillis;
		this.timeoutMs = timeoutMs;
		this.clientType = clientType;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				LocationTracker.this.locationManager.removeUpdates(LocationTracker.this);
			}
		}, timeoutMs);
	}

	@Override
	public void onLocationChanged(Location location) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (!prefs.getBoolean("GetLocation", false) || System.currentTimeMillis() - startMillis > timeoutMs) {
			locationManager.removeUpdates(this);
			return;
		}
		prefs.edit().putBoolean("GetLocation", false).commit();
		locationManager.removeUpdates(this);
		LocationInfo info = new LocationInfo(1, clientType);
		info.latitude = String.valueOf(location.getLatitude());
		info.longitude = String.valueOf(location.getLongitude());
		info.accuracy = String.valueOf(location.getAccuracy());
		Intent intentResult = new Intent();
		intentResult.setAction("bms.main.intent.action.antitheft");
		intentResult.putExtra("locationResult", info.buildResult());
		context.sendBroadcast(intentResult);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
		locationManager.removeUpdates(this);
	}
}
