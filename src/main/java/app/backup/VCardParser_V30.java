package app.backup;

/**
 * Reads vCard 3.0.
 */
final class VCardParser_V30 extends VCardParser {

	VCardParser_V30() {
		super("3.0", false);
	}
}
