package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
/** Stand-in: an apps request (query, start index, entry count, with extended info). */
public final class m {
	public final String query;

	private m(String query) {
		this.query = query;
	}

	public static Builder h() {
		return new Builder();
	}

	public static final class Builder {
		private String query;

		public Builder a(String query) {
			this.query = query;
			return this;
		}

		public Builder a(long startIndex) {
			return this;
		}

		public Builder a(int entriesCount) {
			return this;
		}

		public Builder a(boolean withExtendedInfo) {
			return this;
		}

		public m c() {
			return new m(query);
		}
	}
}
