package app.scan;

import java.util.ArrayList;

/**
 * A package and the signature hashes it may carry.
 */
final class WhiteBlackEntry {
	final String packageName;
	final ArrayList signatures;

	WhiteBlackEntry(String packageName, ArrayList signatures) {
		this.packageName = packageName;
		this.signatures = signatures;
	}
}
