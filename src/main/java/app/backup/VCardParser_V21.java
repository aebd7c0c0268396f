package app.backup;

/**
 * Reads vCard 2.1. Given a collector, it also reads vCards nested in another one, each as a
 * vCard of its own.
 */
final class VCardParser_V21 extends VCardParser {

	VCardParser_V21(VCardCollector collector) {
		super("2.1", collector != null);
	}
}
