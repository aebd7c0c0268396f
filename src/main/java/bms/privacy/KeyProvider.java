package bms.privacy;

/**
 * Stand-in for the program's hidden-string decoder: it decodes nothing. The program keeps its
 * server addresses and keys hidden and asks for them here with an emptied argument. Every method
 * that gives a server address returns the one server setting (the system property
 * {@link #SERVER_PROPERTY}, by default the stand-in server on this machine's loopback);
 * {@link #transform} and {@link #load} return their argument unchanged.
 */
public final class KeyProvider {
	public static final String SERVER_PROPERTY = "bms.server.url";
	public static final String DEFAULT_SERVER = "http://127.0.0.1:18765/";

	private KeyProvider() {
	}

	/** The base address of the maker's server: the one server setting. */
	public static String serverUrl() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	/** The given address with its scheme, host and port taken from the server setting. */
	public static String onServer(String address) {
		String base = serverUrl();
		int host = base.indexOf("://") + 3;
		int baseEnd = base.indexOf('/', host);
		int pathStart = address.indexOf('/', address.indexOf("://") + 3);
		return (baseEnd < 0 ? base : base.substring(0, baseEnd)) + (pathStart < 0 ? "/" : address.substring(pathStart));
	}

	public static String decode(String hidden) {
		return serverUrl();
	}

	public static String getKey(String hidden) {
		return serverUrl();
	}

	public static String deriveKey(String hidden) {
		return serverUrl();
	}

	public static String getValue(String hidden) {
		return serverUrl();
	}

	public static String resolve(String hidden) {
		return serverUrl();
	}

	public static String getServerUrl(String hidden) {
		return serverUrl();
	}

	public static String createKey(String hidden) {
		return serverUrl();
	}

	public static String decrypt(String hidden) {
		return serverUrl();
	}

	public static String get(String hidden) {
		return serverUrl();
	}

	public static String lookup(String hidden) {
		return serverUrl();
	}

	public static String transform(String hidden) {
		return hidden;
	}

	public static String load(String hidden) {
		return hidden;
	}
}
