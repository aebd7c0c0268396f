package app.backup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the vCards of a stream and hands their properties to a VCardHandler. Each subclass reads
 * one vCard version and throws VCardVersionException on any other.
 */
abstract class VCardParser {
	private final String version;
	private final boolean allowNested;

	VCardParser(String version, boolean allowNested) {
		this.version = version;
		this.allowNested = allowNested;
	}

	/**
	 * Parses the stream, decoded with charset (ISO-8859-1 when null). A vCard nested in another one
	 * ends the pass with BackupException unless the parser reads nested vCards.
	 */
	public void parse(InputStream in, String charset, VCardHandler handler)
			throws IOException, VCardException, BackupException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				charset == null ? "ISO-8859-1" : charset));
		List<String> lines = new ArrayList<String>();
		String current = null;
		String line;
		while ((line = reader.readLine()) != null) {
			if (current != null && (line.startsWith(" ") || line.startsWith("\t"))) {
				current = current + line.substring(1);
			} else if (current != null && isSoftBreak(current)) {
				current = current.substring(0, current.length() - 1) + line;
			} else {
				if (current != null) {
					lines.add(current);
				}
				current = line;
			}
		}
		if (current != null) {
			lines.add(current);
		}

		int depth = 0;
		for (String logical : lines) {
			int colon = logical.indexOf(':');
			if (colon <= 0) {
				continue;
			}
			String[] head = logical.substring(0, colon).split(";");
			String name = head[0].substring(head[0].lastIndexOf('.') + 1).trim().toUpperCase(Locale.US);
			String value = logical.substring(colon + 1);
			if (name.equals("BEGIN") && value.trim().equalsIgnoreCase("VCARD")) {
				if (depth > 0) {
					if (!allowNested) {
						throw new BackupException("Nested vCard");
					}
					handler.endEntry();
				}
				depth++;
				handler.startEntry();
			} else if (name.equals("END") && value.trim().equalsIgnoreCase("VCARD")) {
				if (depth > 0) {
					depth--;
					handler.endEntry();
					if (depth > 0) {
						handler.startEntry();
					}
				}
			} else if (depth > 0) {
				if (name.equals("VERSION")) {
					if (!value.trim().equals(version)) {
						throw new VCardVersionException("vCard version " + value.trim() + " is not " + version);
					}
				} else {
					handler.property(name, parseParams(head), value);
				}
			}
		}
		if (depth > 0) {
			throw new VCardException("END:VCARD is missing");
		}
	}

	private static boolean isSoftBreak(String line) {
		int colon = line.indexOf(':');
		return colon > 0 && line.endsWith("=")
				&& line.substring(0, colon).toUpperCase(Locale.US).contains("QUOTED-PRINTABLE");
	}

	private static Map<String, List<String>> parseParams(String[] head) {
		Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
		for (int i = 1; i < head.length; i++) {
			String param = head[i].trim();
			if (param.length() == 0) {
				continue;
			}
			int eq = param.indexOf('=');
			String key = eq < 0 ? "TYPE" : param.substring(0, eq).trim().toUpperCase(Locale.US);
			String values = eq < 0 ? param : param.substring(eq + 1);
			List<String> list = params.get(key);
			if (list == null) {
				list = new ArrayList<String>();
				params.put(key, list);
			}
			for (String v : values.split(",")) {
				list.add(v.trim().replace("\"", ""));
			}
		}
		return params;
	}
}
