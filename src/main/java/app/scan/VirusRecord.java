package app.scan;

/**
 * An adware hit: the package (name), its label (category), the index of the first ad SDK found
 * (severity) and one flag per ad SDK prefix of AdSdkScanner (patternBytes[i] is 1 when found).
 */
public final class VirusRecord {
	public String name;
	public String category;
	public int severity;
	public int[] patternBytes;
}
