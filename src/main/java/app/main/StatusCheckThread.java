/*
 * Posts os_type 2 and the stored language id to the version-check URL and parses the reply as a
 * "||"-separated list of key::value pairs. A "result" of 1 sets licenseValid, and a non-empty
 * "content" is stored, wrapped in parentheses, as AppUtils.newVersionName. When licenseValid ends
 * up true, a notification is shown and the flag is reset. Non-200 replies and checked exceptions
 * are ignored, while runtime exceptions are rethrown.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class StatusCheckThread extends Thread {
	boolean licenseValid;
	private final Context context;

	StatusCheckThread(Context _context) {
		licenseValid = false;
		context = _context;
	}

	/**
	 * Splits on "||" and then on "::", dropping any piece that does not yield exactly two parts;
	 * "result::1||content::2.0" gives result=1 and content=2.0.
	 */
	private static List parseAccounts(String content) {
		List<Object> accounts = new ArrayList<Object>();
		List<String> split = AppUtils.split(content, "||");
		for (String string : split) {
			NameValuePair pair = null;
			List<String> split2 = AppUtils.split(string, "::");
			if (split2.size() == 2) {
				String key = split2.get(0);
				String value = split2.get(1);
				pair = new NameValuePair(key, value);
			}
			if (pair != null) {
				accounts.add(pair);
			}
		}
		return accounts;
	}

	@Override
	public final void run() {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext localContext = new BasicHttpContext();
			// A fresh cookie store is bound to this request's context, so no cookies carry over
			// between runs.
			localContext.setAttribute("http.cookie-store", cookieStore);
			List<org.apache.http.NameValuePair> postData = new ArrayList<org.apache.http.NameValuePair>();
			postData.add(new BasicNameValuePair("os_type", "2"));
			postData.add(new BasicNameValuePair("language_id", new StringBuilder().append(
					prefs.getInt("language", 0)).toString()));
			// The URL is resolved on first use and cached in ServerConfig.
			if (ServerConfig.versionCheckUrl == null) {
				ServerConfig.versionCheckUrl = KeyProvider.decrypt(
						"");
			}
			HttpPost httpPost = new HttpPost(ServerConfig.versionCheckUrl);
			httpPost.setEntity(new UrlEncodedFormEntity(postData, "UTF-8"));
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost, localContext);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String response = AppUtils.readStream(httpResponse.getEntity().getContent());
				List accounts = parseAccounts(response);
				// Pairs are read in order, so a repeated "result" is decided by its last 1 or 0;
				// other values leave the flag unchanged.
				for (int i = 0; i < accounts.size(); i++) {
					NameValuePair pair = (NameValuePair) accounts.get(i);
					String value = pair.value;
					if (pair.key.equals("result")) {
						if (value.equals("1")) {
							licenseValid = true;
						} else if (value.equals("0")) {
							licenseValid = false;
						} 
					} else if  (pair.key.equals("content")) {
						if (value != null && value.length() != 0) {
							AppUtils.newVersionName = (new StringBuilder("(")).append(value).append(")").toString();
						}
					}
				}
				if (licenseValid) {
					AutoProtect.showNotification(context,LocalizedStrings.newerVersionMessages2[BkavApplication.languageIndex],
							LocalizedStrings.newerVersionMessages2[BkavApplication.languageIndex]);
				}
				// Reset after use so the flag does not carry into a later run() call.
				licenseValid = false;
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {

		}
	}
}
