package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
import java.util.List;

/** Stand-in: a request group (context and requests). */
public final class bf {
	public final bk context;
	public final List<bh> requests;

	bf(bk context, List<bh> requests) {
		this.context = context;
		this.requests = requests;
	}

	public static bg f() {
		return new bg();
	}
}
