/*
 * Reads the stored phone number from the default shared preferences, posts it as the "username"
 * form field to ServerConfig.accountSyncUrl, and parses the "key:value" lines of an HTTP 200 reply
 * with parseKeyValues. A "result" line of the form "serverTime||endTime" updates the stored end
 * date, server time, expired flag and AppUtils.remainingDays; "sms_flag" and "sgtc" lines set
 * their own preferences. The SMS flag read before the request is kept in carrierSmsFlag so that a
 * false-to-true switch can be detected after parsing. Exceptions are printed and swallowed, so the
 * caller learns nothing of a failure.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Background thread: synchronizes account data with the server.
 * Retrieves subscription status, expiration date, and SMS flags.
 */
final class AccountSyncThread extends Thread {

	/** Application context for accessing preferences and resources */
	private final Context context;
	
	/** SMS subscription flag as stored before this synchronization */
	boolean carrierSmsFlag = false;

	/**
	 * Constructor for account synchronization thread.
	 * @param ctx application context for preferences access
	 */
	AccountSyncThread(Context ctx) {
		super();
		this.context = ctx;
	}

	/**
	 * Parses key-value pairs from response content in format "key:value".
	 * @param content response content with newline-separated key:value pairs
	 * @return list of NameValuePair objects
	 */
	private static List parseKeyValues(String content) {
		List result = new ArrayList();

		// Lines are split on newlines and each line on ':'; only lines giving exactly two tokens
		// survive, so "result:5||9" becomes ("result", "5||9") while "a:b:c" or "key:" is dropped,
		// and empty content yields an empty list.
		StringTokenizer tokens = new StringTokenizer(content, "\n");
		while (tokens.hasMoreElements()) {
			String token = tokens.nextToken();
			StringTokenizer pair = new StringTokenizer(token, ":");
			NameValuePair entry;
			if (pair.countTokens() != 2) {
				entry = null;
			} else {
				String key = pair.nextToken();
				String value = pair.nextToken();
				entry = new NameValuePair(key, value);
			}
			if (entry != null) {
				result.add(entry);
			}
		}
		return result;
	}
	
	/** Contacts server to sync account data: subscription, expiration, SMS flags */
	@Override
	public final void run() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();	
        // Must be read before the reply rewrites the flag, because the check after parsing
        // compares against this old value.
        this.carrierSmsFlag = prefs.getBoolean("VIETTEL_SMS_FLAG", false);
		String phoneNumber = prefs.getString("HavePhoneNumber", "");
		// Without a stored phone number no request is made.
		if (phoneNumber.length() == 0) return;
		BasicCookieStore cookieStore = new BasicCookieStore();
		HttpContext httpContext = new BasicHttpContext();
		httpContext.setAttribute("http.cookie-store", cookieStore);
		
		List params = new ArrayList();
		params.add(new BasicNameValuePair("username", phoneNumber));
		
		try {
			// The URL is resolved once and cached in the static field for later runs.
			if(ServerConfig.accountSyncUrl == null)
			{
				ServerConfig.accountSyncUrl = KeyProvider.getValue("");
			}

			HttpPost httppost = new HttpPost(ServerConfig.accountSyncUrl);
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(httppost, httpContext);
			// Non-200 replies skip all parsing and preference updates.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				String content = AppUtils.readStream(response.getEntity().getContent());

				List tokens = parseKeyValues(content);
				for (int i = 0; i < tokens.size(); i ++) {
					NameValuePair nameValuePair = (NameValuePair) tokens.get(i);
					String value = nameValuePair.value;

					if (nameValuePair.key.equals("result")) {
						if (value.equals("0")) {
						} else {
							// The value must be "serverTime||endTime": an index of -1 or 0 means
							// no separator or an empty server part, and index + 2 == length means
							// an empty end part; e.g. "1000||87400000" gives index 4, end 87400000
							// and server time 1000. A non-numeric part throws
							// NumberFormatException, which ends the whole loop in the catch below.
							int index = value.indexOf("||");
							if (index <= 0 || index + 2 == value.length()) continue;
							editor.putLong("date_end", Long.parseLong(value.substring(index + 2)));
							editor.commit();
							AppUtils.serverTime = Long.parseLong(value.substring(0, index));
                            editor.putLong("timer server", AppUtils.serverTime);
                            editor.commit();
							if (prefs.getLong("date_end", -1) != -1) {
								if (AppUtils.serverTime > prefs.getLong("date_end", 0)) {
									editor.putBoolean("experied", true);
									editor.commit();
									AppUtils.remainingDays = 0;
								} else {
									editor.putBoolean("experied", false);
									editor.commit();
									// Whole days are the difference in ms / 3600000 / 24, rounded
									// up on any remainder: 90000000 ms gives 25 h, so 1 day, plus
									// 1 for the 3600000 ms remainder, so 2; exactly 86400000 ms
									// gives 1.
									AppUtils.remainingDays = (((prefs.getLong("date_end", 0) - AppUtils.serverTime) / (60 * 60 * 1000)) / 24);
									if (((prefs.getLong("date_end", 0) - AppUtils.serverTime) % (86400 * 1000)) != 0)
										AppUtils.remainingDays = AppUtils.remainingDays + 1;					
								}
							}	
						}
					} else if (nameValuePair.key.equals("sms_flag")) {
						// Any value other than "1" clears the flag.
						if (value.equals("1")) {
							editor.putBoolean("VIETTEL_SMS_FLAG", true);
						} else {
							editor.putBoolean("VIETTEL_SMS_FLAG", false);
						}
						editor.commit();
					} else if (nameValuePair.key.equals("sgtc")) {
						try {
							editor.putInt("SGTC_FLAG", Integer.parseInt(value));
						} catch (NumberFormatException e) {
							editor.putInt("SGTC_FLAG", 0);
						}
						editor.commit();
					}
					
				}
				// Only a false-to-true switch stores the renewal time; a flag that was already on
				// keeps its earlier date.
				if (this.carrierSmsFlag == false) {
					if (prefs.getBoolean("VIETTEL_SMS_FLAG", false)) {
						// The SMS flag was just switched on: store the renewal date.
				        editor.putLong("VIETTEL_SMS_DATE_RENEW",  Calendar.getInstance().getTimeInMillis());
						editor.commit();
					}
				}
			}
			
			if (prefs.getString("HavePhoneNumber", "").contains("1600000001") || prefs.getString("HavePhoneNumber", "").contains("1600000002")
					|| prefs.getString("HavePhoneNumber", "").contains("1600000003")) {
				AppUtils.log("AppUtils::UpdateDateEnd()");
			}
		}
		catch (RuntimeException ex) {
			ex.printStackTrace();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
