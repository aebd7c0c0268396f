/*
 * Gets a GCM registration id on a background thread, reports it to the app's server, and then
 * saves it locally, returning a status message. onPostExecute ignores that message.
 */
package com.braverex.mobile.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * The AsyncTask register the device on Google Cloud Message (GCM) Connection
 * Servers
 */
final class GcmRegisterTask extends AsyncTask<Context, Void, String> {

	private final Context context;

	GcmRegisterTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Context... params) {
		String msg = "";
		try {
			// The client is created once and kept in a static field shared through GcmRegistrar;
			// params[0] provides its context.
			if (GcmRegistrar.gcmClient == null) {
				GcmRegistrar.gcmClient = GoogleCloudMessaging.getInstance(params[0]);
			}
			// The id has to be in the static field first, because updateServerRegistration reads
			// it from there.
			GcmRegistrar.registrationId = GcmRegistrar.gcmClient
					.register("YOUR_GCM_SENDER_ID");
			msg = "Device registered with GCM Server";

			GcmRegistrar.updateServerRegistration(context);
			GcmRegistrar.storeRegistrationId(params[0],
					GcmRegistrar.registrationId);
		} catch (IOException ex) {
			// An IOException from register skips both the server update and the local store.
			msg = "Error :" + ex.getMessage();
		}
		return msg;
	}

	@Override
	protected void onPostExecute(String result) {
	}
}
