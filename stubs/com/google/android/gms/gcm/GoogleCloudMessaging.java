package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Cloud Messaging of Play Services, a push service that cannot be had here.
 * It holds only what the program calls; the phone is offline from the push service, so
 * registration always fails with SERVICE_NOT_AVAILABLE, as the real client does without a
 * connection.
 */
public class GoogleCloudMessaging {
	public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IllegalArgumentException("No senderIds");
		}
		throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
	}
}
