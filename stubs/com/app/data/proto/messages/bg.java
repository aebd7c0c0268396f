package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
import java.util.ArrayList;
import java.util.List;

/** Stand-in: builder of a request group. */
public final class bg {
	public List a = new ArrayList();
	/** Builder of the request list when one is in use; none in this stand-in. */
	public Requests b = null;
	private bk context;

	/** Makes the request list writable. */
	public void h() {
		a = new ArrayList(a);
	}

	/** Marks the builder changed. */
	public void q() {
	}

	public bg a(bk context) {
		this.context = context;
		return this;
	}

	public bf c() {
		return new bf(context, new ArrayList<bh>(a));
	}

	public static final class Requests {
		private final List<bh> list = new ArrayList<bh>();

		public void a(bh request) {
			list.add(request);
		}
	}
}
