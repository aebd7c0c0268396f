/*
 * Asks a server for a verdict on one package, on a background thread. queryServer posts the
 * ScanRequest fields as a URL-encoded form and returns the response's result value. run maps that
 * code to a ScanResult status stored in the result field, which holds -2 until run replaces it.
 */
package app.scan;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class ServerCheckThread extends Thread {
	ScanResult result;
	private ScanRequest request;

	public ServerCheckThread(ScanRequest request) {
		result = new ScanResult(-2, request.packageName);
		this.request = request;
	}

	private static String queryServer(ScanRequest req, String serverUrl) {
		try {
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

			// package_name and ggplayflag are always sent; signature, permission and MD5 are sent
			// only when present.
			List params = new ArrayList();
			params.add(new BasicNameValuePair("package_name", req.packageName));

			if ((req.signatures != null) && (req.signatures.length > 0)) {
				String sigStr = req.joinSignatures();
				params.add(new BasicNameValuePair("signature", sigStr));
			}
			if (req.permission != null) {
				params.add(new BasicNameValuePair("permission", new String(req.permission)));
			}
			if (req.md5 != null) {
				params.add(new BasicNameValuePair("MD5", req.md5));
			}

			// true is sent as 1 and false as 0.
			int flag = req.ggPlayFlag ? 1 : 0;
			params.add(new BasicNameValuePair("ggplayflag", String.valueOf(flag)));

			HttpPost httpPost = new HttpPost(serverUrl);
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			httpPost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(httpPost, httpContext);
			// A non-200 status, an empty parsed response, or no key named result (matched
			// case-insensitively) gives null. The first matching pair wins.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			String responseString = AppUtils.readStream(response.getEntity().getContent());
			List nvlist = ScanState.parseAccounts(responseString);
			if (nvlist.size() == 0) {
				return null;
			}
			NameValuePair nv;
			for (int i = 0; i < nvlist.size(); i++) {
				nv = (NameValuePair) nvlist.get(i);
				if ("result".equalsIgnoreCase(nv.key)) {
					return nv.value;
				}
			}
			return null;
		} catch (Exception e) {
		}
		return null;
	}

	public final void run() {
		super.run();

		try {
			// The URL is filled once and kept in the shared ServerConfig field for later threads.
			if (ServerConfig.serverUrl == null) {
				ServerConfig.serverUrl = bms.privacy.KeyProvider.getKey("");
			}

			String result = queryServer(this.request, ServerConfig.serverUrl);
			if (result != null) {
				// Codes 000, 100, 200, 300 and 400 map to statuses 0, 6, 3, 5 and 10. Any other
				// string leaves the current result unchanged, which is -2 on a fresh thread.
				if (result.equals("000")) {
					this.result = new ScanResult(0, this.request.packageName);
				} else if (result.equals("100")) {
					this.result = new ScanResult(6, this.request.packageName);
				} else if (result.equals("200")) {
					this.result = new ScanResult(3, this.request.packageName);
				} else if (result.equals("300")) {
					this.result = new ScanResult(5, this.request.packageName);
				} else if (result.equals("400")) {
					this.result = new ScanResult(10, this.request.packageName);
				}
			} else {
				this.result = new ScanResult(-1, this.request.packageName);
			}
		} catch (Exception e) {
			// -2 is set for an exception thrown outside queryServer, such as from the URL lookup.
			this.result = new ScanResult(-2, this.request.packageName);
			e.printStackTrace();
		}
	}
}
