package app.backup;

import java.util.List;
import java.util.Map;

/**
 * Counts the vCards of a file while it is read.
 */
final class VCardPropertyHandler implements VCardHandler {
	private int count;

	VCardPropertyHandler() {
		count = 0;
	}

	public void startEntry() {
	}

	public void property(String name, Map<String, List<String>> params, String value) {
	}

	public void endEntry() {
		count++;
	}
}
