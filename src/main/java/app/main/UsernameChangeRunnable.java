/*
 * Reports a username change. It URL-encodes old_username, imei and new_username into a form body,
 * posts it to the change-username URL, and parses the reply with
 * NetworkTimerProcesser.parseResponse. A "result" pair, matched case-insensitively, equal to 1
 * sets NetworkTimerProcesser.syncing to false, and any other value sets it to true;
 * DelayedTasksRunnable reads that flag to decide on submitting status text. All exceptions are
 * printed and swallowed.
 */
package app.main;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class UsernameChangeRunnable implements Runnable {
	private final String oldUsername;
	private final String imei;
	private final String newUsername;

	UsernameChangeRunnable(String old_username, String imei, String new_username) {
		oldUsername = old_username;
		this.imei = imei;
		newUsername = new_username;
	}

	public final void run() {
		try {
			CookieStore cookiestore = new BasicCookieStore();
			HttpContext httpcontext = new BasicHttpContext();
			httpcontext.setAttribute("http.cookie-store", cookiestore);
			List list = new ArrayList();
			list.add(new BasicNameValuePair("old_username", this.oldUsername));
			list.add(new BasicNameValuePair("imei", this.imei));
			list.add(new BasicNameValuePair("new_username", this.newUsername));
			String postData = "";
			// If encoding fails, postData stays empty and the request is still sent.
			try {
				postData = (new StringBuilder("old_username="))
						.append(URLEncoder.encode(this.oldUsername, "utf-8")).
						append("&imei=").append(URLEncoder.encode(this.imei, "utf-8")).
						append("&new_username=").
						append(URLEncoder.encode(this.newUsername, "utf-8")).toString();
			} catch (UnsupportedEncodingException unsupportedencodingexception) {
				AppUtils.log(unsupportedencodingexception.getLocalizedMessage());
			}
			// Resolved on first use and cached in ServerConfig for later runs.
			if (ServerConfig.changeUsernameUrl == null) {
				ServerConfig.changeUsernameUrl = KeyProvider.decrypt(
						"");
			}
			String response = AppUtils.postRequest(ServerConfig.changeUsernameUrl, postData);
			// A null reply leaves syncing unchanged.
			if (response != null) {
				List accounts = NetworkTimerProcesser.parseResponse(response);
				if (!accounts.isEmpty()) {
					for (int i = 0; i < accounts.size(); i++) {
						NameValuePair pair = (NameValuePair) accounts.get(i);
						// When several result pairs arrive, the last one decides syncing.
						if ("result".equalsIgnoreCase(pair.key)) {
							if (pair.value.equals("1")) {
								NetworkTimerProcesser.syncing =  false;
							} else {
								NetworkTimerProcesser.syncing = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
