package app.scan;

/**
 * Verdict of one scan: status is the threat code (0 clean, -1 failed or timed out, -2 server
 * error, above 0 a threat) and path the package name or file path it belongs to.
 */
public final class ScanResult {
	/** How long a caller waits for a whole package scan or a cloud lookup, in ms. */
	public static final long JOIN_TIMEOUT = 20000L;
	/** How long scanApp waits for the store listing check, in ms. */
	public static final long TIMEOUT_SHORT = 5000L;
	/** Cloud lookups stop for the rest of a scan once this many server errors were counted. */
	public static final int MAX_RETRY_COUNT = 3;
	/** extype of a detail row whose app or file is gone. */
	public static final int STATUS_REMOVED = 2;

	public static int retryCount = 0;

	public int status;
	public String path;

	public ScanResult(int status, String path) {
		this.status = status;
		this.path = path;
	}
}
