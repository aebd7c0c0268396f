package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
/** Stand-in: the request context (auth token and client details). */
public final class bk {
	public final String authToken;
	public final String key;

	private bk(String authToken, String key) {
		this.authToken = authToken;
		this.key = key;
	}

	/** A builder holding the context's values. */
	public static Builder a(bk context) {
		Builder builder = new Builder();
		builder.authToken = context.authToken;
		builder.key = context.key;
		return builder;
	}

	public static final class Builder {
		String authToken;
		String key;

		public Builder a(String authToken) {
			this.authToken = authToken;
			return this;
		}

		public Builder b(String key) {
			this.key = key;
			return this;
		}

		public bk c() {
			return new bk(authToken, key);
		}
	}
}
