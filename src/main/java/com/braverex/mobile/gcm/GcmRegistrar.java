package com.braverex.mobile.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Takes care of getting the application registered with GCM Connection Servers.
 */
public class GcmRegistrar {

	private static final String TAG = GcmRegistrar.class.getName();

	/**
	 * Property name that stores the registration ID.
	 */
	private static final String PROPERTY_REG_ID = "com.braverex.mobile.gcm.REGISTRATION_ID";

	/**
	 * Property name that stores the app's version code.
	 */
	private static final String PROPERTY_APP_VERSION = "com.braverex.mobile.app.VERSION";

	/**
	 * GoogleCloudMessage to manage push notification
	 */
	static GoogleCloudMessaging gcmClient;

	static String registrationId;

	/**
	 * Creates a new asynchronous task to register the device on Google Cloud
	 * Message (GCM) Connection Servers.
	 * 
	 * @param context
	 *            the current context
	 */
	public static void register(Context context) {
		new GcmRegisterTask(context).execute(context, null, null);
	}

	/**
	 * Stores the registration ID in specified Shared Preferences.
	 * 
	 * @param context
	 *            the current context
	 * @param regId
	 *            registration ID
	 */
	public static void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}

	/**
	 * Sends a request to the server to update the device's GCM registration
	 * ID.
	 * 
	 * @param context
	 *            the current context
	 */
	public static void updateServerRegistration(Context context) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor editor = prefs.edit();

		String passwordMd5 = prefs.getString("MD5Pass", "");

		String username = prefs.getString("HavePhoneNumber", "");

		String encodedContent = "";
		try {
			String userField = "username=" + URLEncoder.encode(username, "utf-8");
			String passField = "&password="
					+ URLEncoder.encode(passwordMd5, "utf-8");
			String gcmField = "&reg_id="
					+ URLEncoder.encode(registrationId, "utf-8");
			encodedContent = userField + passField + gcmField;
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
		}

		if (ServerConfig.registrationUrl == null)
			ServerConfig.registrationUrl = KeyProvider.get("");

		String reponse = AppUtils.postRequest(ServerConfig.registrationUrl,
				encodedContent);
		if (reponse != null && reponse.contains("result:1")) {
			editor.putBoolean("com.braverex.mobile.gcm.REGISTERED",
					true);
			editor.commit();
			Intent intent = new Intent(
					"bms.main.DISPLAY_MESSAGE");
			intent.putExtra("message",
					"From Acme Server: GCM ID Updated!");
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Checks whether the device is registered with the server.
	 * 
	 * @param context
	 *            the current context
	 * @return true if registered; otherwise, false
	 */
	public static boolean isRegistered(Context context) {

		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		final SharedPreferences prefs = getGcmPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId == null || registrationId.length() == 0) {
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(context).edit();
			editor.putBoolean("com.braverex.mobile.gcm.REGISTERED",
					false);
			editor.commit();
			registrationId = "";
		} else {
			int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
					Integer.MIN_VALUE);
			int currentAppVersion = getAppVersion(context);
			if (registeredVersion != currentAppVersion) {
				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(context).edit();
				editor.putBoolean("com.braverex.mobile.gcm.REGISTERED",
						false);
				editor.commit();
				registrationId = "";
			}
		}
		if (registrationId.length() > 0) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean("com.braverex.mobile.gcm.REGISTERED",
							false);
		}
		return false;
	}

	/**
	 * Gets the current app's version.
	 * 
	 * @param context
	 *            the current context
	 * @return the application's version code
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Gets the application's shared preferences.
	 * 
	 * @param context
	 *            the current context
	 * @return the application's {@code SharedPreferences}
	 */
	private static SharedPreferences getGcmPreferences(Context context) {
		return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}
}
