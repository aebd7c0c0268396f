package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
/** Stand-in: the sign-in error the service names in its answer. */
public class b extends RuntimeException {
	public b(String message) {
		super(message);
	}
}
