package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
import com.google.protobuf.GeneratedMessage;

/** Stand-in: one answer of a response group; at most one of its four parts is set. */
public final class bq {
	public GeneratedMessage c_2;
	public GeneratedMessage d;
	public GeneratedMessage f;
	public GeneratedMessage g;
	public bt b;

	public boolean e() {
		return c_2 != null;
	}

	public boolean f() {
		return d != null;
	}

	public boolean g() {
		return f != null;
	}

	public boolean h() {
		return g != null;
	}
}
