/*
 * Sends the device MAC address to the configured server when the intent's TASK_NAME extra is
 * UPDATE_MAC_ADRRESS, and ignores any other task name. The request carries the HavePhoneNumber and
 * MD5Pass preferences, a fixed type of 1 and the MAC address. parseResponse splits the plain-text
 * reply into name/value pairs. Each outcome goes to CustomTaskHandler as a Message whose bundle
 * holds one "data" string: the value of each "result" pair, or "-1" when there is no reply,
 * nothing parses, or no result key is present.
 */
package app.main;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CustomTaskService extends IntentService {
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Every outcome of onHandleIntent is reported through this handler, not returned.
	 */
	CustomTaskHandler handler = new CustomTaskHandler(this);
	/**
	 * Overwritten on each intent.
	 */
	String taskName = "";
	
	public CustomTaskService() {
		super("CustomTaskService");
	}
	
	// Parses one "name:value" pair per line; lines without exactly two parts are skipped.
	private static List parseResponse(String response) {
		List values = new ArrayList();
		StringTokenizer tok1 = new StringTokenizer(response, "\n");
		while (tok1.hasMoreElements()) {
			String token = tok1.nextToken();
			NameValuePair nameValuePair;
			StringTokenizer tok2 = new StringTokenizer(token, ":");
			// Example: "result:1" gives two tokens and becomes a pair, while "result:" gives one
			// token and "a:b:c" gives three, and both are dropped. StringTokenizer skips empty
			// tokens, so "::x" counts as a single token.
			if (tok2.countTokens() != 2) {
				nameValuePair = null;
			}
			else nameValuePair = new NameValuePair(tok2.nextToken(), tok2.nextToken());

			if (nameValuePair != null)
				values.add(nameValuePair);
		}
		return values;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		taskName = intent.getStringExtra("TASK_NAME");
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		// A missing extra leaves taskName null, and the null check keeps equals from throwing.
		if (taskName != null && taskName.equals("UPDATE_MAC_ADRRESS")) {
			String macAddress = AppUtils.getMacAddress(getApplicationContext());
			try {
				String postData;
				try {
					// Each value is URL-encoded, so '&' or '=' inside a value cannot split the
					// form body. Missing preferences become empty strings. A null macAddress makes
					// encode throw, which lands in the outer catch, and then no message is sent.
					postData = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8") + 
								"&pass=" + URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8") + 
								"&type=" + URLEncoder.encode("1", "utf-8") + 
								"&value=" + URLEncoder.encode(macAddress, "utf-8");
				}
				catch (UnsupportedEncodingException e) {
					AppUtils.log(e.getLocalizedMessage());
					// If this branch is reached, an empty body is still posted.
					postData = "";
				}
				
				// The URL is a shared static field. It is filled on first use and reused by later
				// intents.
				if (ServerConfig.serverUrl == null)
					ServerConfig.serverUrl = KeyProvider.createKey("");
				
				String response = AppUtils.postRequest(ServerConfig.serverUrl, postData);
				
				// A null reply is reported as "-1", the same code used for an unparseable reply.
				if (response == null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putCharSequence("data", "-1");
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
				else {
					List nameValuePairs = parseResponse(response);
					if (nameValuePairs.isEmpty()) {
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putCharSequence("data", "-1");
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
					else {
						boolean hasFoundKey = false;
						// Every pair whose key matches "result", ignoring case, sends its own
						// message. Duplicate keys therefore produce several messages, in reply
						// order.
						for (int i = 0; i < nameValuePairs.size(); i++) {
							NameValuePair nameValuePair = (NameValuePair) nameValuePairs.get(i);
							
							if ("result".equalsIgnoreCase(nameValuePair.key)) {
								hasFoundKey = true;
								Message msg = new Message();
								Bundle bundle = new Bundle();
								bundle.putCharSequence("data", nameValuePair.value);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						}
						
						if (!hasFoundKey) {
							Message msg = new Message();
							Bundle bundle = new Bundle();
							bundle.putCharSequence("data", "-1");
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
