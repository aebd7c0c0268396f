package app.backup;

import java.util.List;
import java.util.Map;

/**
 * Finds the character set a vCard file names (its first CHARSET parameter). A parser given a
 * collector also reads vCards nested in another one.
 */
final class VCardCollector implements VCardHandler {
	private String charset;

	VCardCollector() {
		charset = null;
	}

	/** The character set named in the file, or null when it names none. */
	String getCharset() {
		return charset;
	}

	public void startEntry() {
	}

	public void property(String name, Map<String, List<String>> params, String value) {
		List<String> names = params.get("CHARSET");
		if (charset == null && names != null && !names.isEmpty()) {
			charset = names.get(0);
		}
	}

	public void endEntry() {
	}
}
