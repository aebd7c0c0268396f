package app.scan;

/**
 * The namespace of a binary-manifest attribute: its prefix, or null for none.
 */
final class LabelPair {
	final String prefix;

	LabelPair(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public String toString() {
		return prefix == null ? "" : prefix + ":";
	}
}
