/*
 * Sends the customer details typed into CustomerProInfoActivity to the server and reports the
 * outcome to the activity's infoListener handler. Each outcome is a Message whose Bundle "data"
 * holds a result code. With no network it sends "-1" at once. Otherwise it posts a URL-encoded
 * form and forwards the text after each "result:" line of the reply.
 */
package app.main;

import android.os.Bundle;
import android.os.Message;

import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import app.scan.ScanState;

final class CustomerInfoSubmitTask implements Runnable {
	final CustomerProInfoActivity activity;

	CustomerInfoSubmitTask(CustomerProInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (ScanState.isNetworkAvailable(activity.getApplicationContext())) {
				// Each value is URL-encoded as UTF-8 so that an & or = in user input cannot break
				// the form's field separators.
				String namedValuePairs = "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8");
				namedValuePairs += "&name=" + URLEncoder.encode(activity.nameEdit.getText().toString(), "utf-8");
				namedValuePairs += "&address=" + URLEncoder.encode(activity.addressEdit.getText().toString(), "utf-8");
				namedValuePairs += "&phone=" + URLEncoder.encode(activity.phoneEdit.getText().toString(), "utf-8");
				namedValuePairs += "&email=" + URLEncoder.encode(activity.emailEdit.getText().toString(), "utf-8");
				
				// The key is fetched once and cached in the static ServerConfig.key, so later
				// submissions reuse it.
				if (ServerConfig.key == null) {
					ServerConfig.key = KeyProvider.getKey("");
				}
				
				String response = AppUtils.postRequest(ServerConfig.key, namedValuePairs);
				
				if (response != null) {
					if (response.length() != 0) {
						// A null or empty reply sends nothing. Each "result:" line becomes its own
						// message, and substring(7) drops the 7-character prefix, so "result:1"
						// sends "1".
						String []rsparts = response.split("\n");
						for (int i = 0; i < rsparts.length; i++) {
							if (rsparts[i].startsWith("result:")) {
								Message message = new Message();
								Bundle data = new Bundle();
								data.putCharSequence("data", rsparts[i].substring(7));
								message.setData(data);
								activity.infoListener.sendMessage(message);
							}
						}
					}
				}
				
			} else {
				Message message = new Message();
				Bundle data = new Bundle();
				data.putCharSequence("data", "-1");
				message.setData(data);
				activity.infoListener.sendMessage(message);
			}
		} catch (UnsupportedEncodingException exception) {
			// After an encoding failure the exception is only logged and no message reaches the
			// handler.
			AppUtils.log(exception.getLocalizedMessage());
		}
	}
}
