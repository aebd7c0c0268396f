package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
/** Stand-in: an HTTP error answer (status code a, body b). */
public class ck extends RuntimeException {
	public final int a;
	public final String b;

	public ck(int a, String b) {
		super("HTTP " + a);
		this.a = a;
		this.b = b;
	}
}
