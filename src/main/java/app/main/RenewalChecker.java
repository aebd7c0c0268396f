/*
 * Background thread that refreshes the subscription end date from the server when at least five
 * minutes have passed since AppUtils.lastRenewalCheck. It posts the stored phone number as a form
 * field and parses the plain-text "key:value" reply with parsePairs. It stores the server time,
 * the end date and the renewal flag in the default shared preferences. From these it sets the
 * "experied" flag and AppUtils.remainingDays, extending the end date by 30 days when a renewal is
 * recorded. Exceptions are only printed.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

final class RenewalChecker extends Thread {
	/**
	 * Used only to reach the default shared preferences.
	 */
	private final Context context;

	RenewalChecker(final Context context) {
		this.context = context;
	}

	// Parses lines of the form "key:value"; lines without exactly two parts are skipped.
	private static List parsePairs(final String input) {
		final List pairs = new ArrayList();

		final StringTokenizer lineTokenizer = new StringTokenizer(input, "\n");
		while (lineTokenizer.hasMoreElements()) {
			final String nameValuePairString = lineTokenizer.nextToken();
			NameValuePair nameValuePair = null;
			// StringTokenizer drops empty tokens, so "a::b" gives 2 tokens and is kept, while
			// "a:b:c" gives 3 and the line is dropped.
			final StringTokenizer t = new StringTokenizer(
					nameValuePairString, ":");
			if (t.countTokens() == 2) {
				final String name = t.nextToken();
				nameValuePair = new NameValuePair(name, t.nextToken());
			}
			if (nameValuePair != null) {
				pairs.add(nameValuePair);
			}
		}

		return pairs;
	}

	@Override
	public final void run() {
		final Calendar calendar = Calendar.getInstance();
		final long currentTime = calendar.getTimeInMillis();
		// 5 * 60 * 1000 = 300000 ms, five minutes.
		if (currentTime - AppUtils.lastRenewalCheck >= 5 * 60 * 1000) {
			// This stays 0 unless the reply carries a usable result value, and the expiry checks
			// below then compare against 0.
			long currentTimeServer = 0;

			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this.context);
			final SharedPreferences.Editor prefsEditor = prefs.edit();

			final String phoneNumber = prefs.getString("HavePhoneNumber", "");
			// With no stored phone number, no request is made and nothing changes.
			if (phoneNumber.length() != 0) {
				final CookieStore cookieStore = new BasicCookieStore();
				final HttpContext httpContext = new BasicHttpContext();
				httpContext.setAttribute(ClientContext.COOKIE_STORE,
						cookieStore);
				final List nameValuePairs = new ArrayList();
				nameValuePairs.add(new BasicNameValuePair("username",
						phoneNumber));
				try {
					// The server URL is looked up once and cached in the static
					// ServerConfig.serverUrl for later runs.
					if (ServerConfig.serverUrl == null) {
						ServerConfig.serverUrl = KeyProvider
								.getServerUrl("");
					}
					final HttpPost httppost = new HttpPost(
							ServerConfig.serverUrl);
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));
					httppost.setHeader("Content-Type",
							"application/x-www-form-urlencoded");
					final DefaultHttpClient httpClient = new DefaultHttpClient();
					final HttpResponse response = httpClient.execute(httppost,
							httpContext);
					final int statusCode = response.getStatusLine()
							.getStatusCode();
					// A non-200 response leaves all preferences and remainingDays unchanged.
					if (statusCode == HttpURLConnection.HTTP_OK) {
						final InputStream is = response.getEntity()
								.getContent();
						final String result = AppUtils.readStream(is);
						final List pairs = parsePairs(result);
						for (int i = 0; i < pairs.size(); i++) {
							final NameValuePair nameValuePair = (NameValuePair) pairs
									.get(i);
							final String value = nameValuePair.value;
							if (nameValuePair.key.equals("result")) {
								if (!value.equals("0")) {
									// value has the form "<server time>||<end date>"
									final int idx1 = value.indexOf("||");
									// idx1 > 0 needs a non-empty server time before "||", and the
									// length check needs a non-empty end date. For example,
									// "500||900" stores date_end 900 and timer server 500.
									if (idx1 > 0) {
										if (idx1 + 2 != value.length()) {
											// date_end is committed before the server time is
											// parsed. A bad server time therefore throws after the
											// new end date is already stored, and the catch below
											// skips the expiry step.
											prefsEditor
													.putLong(
															"date_end",
															Long.parseLong(value
																	.substring(idx1 + 2)));
											prefsEditor.commit();
											currentTimeServer = Long
													.parseLong(value.substring(
															0, idx1));
											prefsEditor.putLong(
													"timer server",
													currentTimeServer);
											prefsEditor.commit();
										}
									}
								}
							}
							// This is not an else-if, so every pair is tested against both keys;
							// values other than "1" and "0" leave the renewal flag unchanged.
							if ("index_billing_status"
									.equalsIgnoreCase(nameValuePair.key)) {
								if (value.equals("1")) {
									prefsEditor.putBoolean("Renewed ThaiLand",
											true);
									prefsEditor.commit();
								} else if (value.equals("0")) {
									prefsEditor.putBoolean("Renewed ThaiLand",
											false);
									prefsEditor.commit();
								}
							}
						}
						// The -1 default means no end date was ever stored; in that case the
						// expiry state is left alone.
						if (prefs.getLong("date_end", -1) != -1) {
							// This may compare against a date_end stored by an earlier run when
							// the current reply carried none.
							if (currentTimeServer > prefs.getLong("date_end", 0)) {
								if (!prefs.getBoolean("Renewed ThaiLand",
										false)) {
									prefsEditor.putBoolean("experied", true);
									prefsEditor.commit();
									AppUtils.remainingDays = 0;
								} else {
									// The extension counts from the device clock, not the server
									// time: now plus 2592000000 ms. The 30L keeps the product in
									// long arithmetic, since as an int it would exceed
									// Integer.MAX_VALUE.
									prefsEditor.putLong("date_end",
											Calendar.getInstance()
													.getTimeInMillis()
													+ 30L
													* 24
													* 60
													* 60
													* 1000);
									AppUtils.remainingDays = 30;
									prefsEditor.putBoolean("experied", false);
									prefsEditor.commit();
								}
							} else {
								prefsEditor.putBoolean("experied", false);
								prefsEditor.commit();
								// This gives whole days left, rounded up: the division truncates
								// and any remainder adds one. For example, 129600000 ms (36 hours)
								// gives 1, then 2. Equal times give 0 days, still not expired.
								AppUtils.remainingDays = (prefs.getLong(
										"date_end", 0) - currentTimeServer)
										/ 60 / 60 / 1000 / 24;
								if (((prefs.getLong("date_end", 0) - currentTimeServer)
										% (24 * 60 * 60 * 1000)) != 0) {
									AppUtils.remainingDays++;
								}
							}
						}
					}
				} catch (final RuntimeException e) {
					// Network, parse and I/O failures are printed only; no retry is scheduled
					// here.
					e.printStackTrace();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
