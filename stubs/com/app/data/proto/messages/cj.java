package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
import java.io.IOException;
import java.util.Map;

/** Stand-in: the HTTP helper that posts the sign-in form. */
public final class cj {
	private cj() {
	}

	/** Posts the form to the sign-in service; the service is unreachable, so this always fails. */
	public static String a(String url, Map params) throws IOException {
		throw new IOException("Sign-in service unreachable: " + url);
	}
}
