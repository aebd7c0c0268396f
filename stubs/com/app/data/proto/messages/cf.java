package com.app.data.proto.messages;

/*
 * Stand-in for part of the store-listing client (Google account sign-in and the old Android
 * Market protocol-buffer API) that ScanState.verifyGoogleAccount and SmsPermissionCallback use.
 * That service cannot be reached from here: the sign-in step (cj.a) fails as an unreachable
 * server does, so verifyGoogleAccount takes its own failure path. Only the members those two
 * classes call exist; nothing leaves the machine.
 */
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: a store session (service name, request group, context builder, callbacks, token). */
public final class cf {
	public String a = "android";
	public bg b = bf.f();
	public bk.Builder c = new bk.Builder();
	public List d = new ArrayList();
	public String e;

	public cf(boolean secure) {
	}

	/** Sends the request group; the store cannot be reached from here, so this fails. */
	public Responses a(bf group) {
		throw new RuntimeException(new IOException("Store service unreachable"));
	}

	/** The answers of a request group (bq items). */
	public static final class Responses {
		public List a = new ArrayList();
	}
}
