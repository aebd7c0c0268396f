package app.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import bms.antitheft.LocationResult;
import bms.privacy.KeyProvider;

/**
 * Sends a GPS fix of the anti-theft location reply to the maker's server, so the owner can see the
 * phone's position on the web: a form with the account, the coordinates and their accuracy. The
 * location goes into the receiver's location record too.
 */
final class LocationUploader implements Runnable {
	final ResponseLocationReceiver receiver;
	final LocationResult location;

	LocationUploader(ResponseLocationReceiver receiver, LocationResult location) {
		this.receiver = receiver;
		this.location = location;
	}

	@Override
	public final void run() {
		receiver.addToLocationLog(location);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BkavApplication.getStaticContext());
		String param;
		try {
			param = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8")
					+ "&password=" + URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8")
					+ "&latitude=" + URLEncoder.encode(location.latitude, "utf-8")
					+ "&longitude=" + URLEncoder.encode(location.longitude, "utf-8")
					+ "&accuracy=" + URLEncoder.encode(location.accuracy, "utf-8");
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
			return;
		}
		if (ServerConfig.locateUrl == null) {
			ServerConfig.locateUrl = KeyProvider.decode("");
		}
		String response = AppUtils.postRequest(ServerConfig.locateUrl, param);
		if (response == null || !response.trim().equals("result:1")) {
			AppUtils.log("LocationUploader::run - location not stored: " + response);
		}
	}
}
