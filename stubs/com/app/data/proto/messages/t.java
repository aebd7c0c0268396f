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

/** Stand-in: an apps answer; e() is its first app, or null when none was found. */
public final class t {
	private final App app;

	public t(App app) {
		this.app = app;
	}

	public App e() {
		return app;
	}

	public static final class App {
		private final String id;
		public final Details e = new Details();

		public App(String id) {
			this.id = id;
		}

		public String d() {
			return id;
		}
	}

	public static final class Details {
		/** The permissions the listing declares. */
		public List d = new ArrayList();
	}
}
