/*
 * Background task that sends form-encoded parameters by HTTPS POST and returns the response body
 * as a string. doInBackground expects the URL and then the parameters, calls post, and stores the
 * outcome in the public result field. Every exception is turned into an empty string, and the
 * finally block disconnects whatever connection was opened.
 */
package com.braverex.mobile.batman.net;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class HttpPostTask extends AsyncTask {

	public String result;

	public final String post(String url, String parameters) {
		HttpsURLConnection connection = null;
		StringBuffer content = new StringBuffer();

		try {
			URL serverUrl = new URL(url);
			connection = (HttpsURLConnection) serverUrl.openConnection();

			SSLContext context = SSLContext.getInstance("TLS");
			// Null key and trust managers make the context fall back to the platform's default
			// managers.
			context.init(null, null, new SecureRandom());
			connection.setSSLSocketFactory(context.getSocketFactory());
			connection.setDoOutput(true);
			// Both this length and the bytes written later come from getBytes() with the default
			// charset, so they agree; for example, "a=1&b=2" gives 7 bytes.
			connection.setFixedLengthStreamingMode(parameters.getBytes().length);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			connection.setRequestProperty("Content-Language", "en-US");
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setConnectTimeout(60000);

			OutputStream out = new BufferedOutputStream(
					connection.getOutputStream());
			out.write(parameters.getBytes());
			out.flush();
			out.close();

			// Get response from server
			BufferedInputStream bis = new BufferedInputStream(
					connection.getInputStream());
			BufferedReader br = new BufferedReader(new InputStreamReader(bis));
			String line;
			// readLine drops each line terminator and a newline is added back after every line, so
			// a non-empty result always ends with a newline.
			while ((line = br.readLine()) != null) {
				content.append(line);
				content.append("\n");
			}
			br.close();
			result = content.toString();
			return content.toString();
		} catch (MalformedURLException e) {
			return "";
		} catch (IOException e) {
			return "";
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (KeyManagementException e) {
			return "";
		} catch (Exception e) {
			return "";
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// copyOf throws ArrayStoreException if any parameter is not a String. Fewer than two
		// parameters makes args[1] throw.
		String[] args = java.util.Arrays.copyOf(params, params.length, String[].class);
		String url = args[0];
		String param = args[1];
		result = post(url, param);

		return result;
	}

}
