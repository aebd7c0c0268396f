package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server's answers to the whitelist update (app.scan.WhitelistUpdater): a form with
 * db_version, the version of the whitelist the phone holds. The answer lists the entries added
 * after that version, from a small whitelist kept here, as
 * "number:N@@current_version:V@@<items><item package=".." sign=".."/>...</items>"
 * (the items part only when there are entries to send).
 */
public final class WhitelistAnswers implements StandInServer.Handler {
	private static final class Entry {
		final int version;
		final String packageName;
		final String signature;

		Entry(int version, String packageName, String signature) {
			this.version = version;
			this.packageName = packageName;
			this.signature = signature;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public WhitelistAnswers() {
		add(2, "com.example.notes", "0f1e2d3c4b5a69788796a5b4c3d2e1f00f1e2d3c");
		add(2, "com.example.camera", "1a2b3c4d5e6f708192a3b4c5d6e7f8091a2b3c4d");
		add(3, "com.example.mail", "9f8e7d6c5b4a39281706f5e4d3c2b1a09f8e7d6c");
	}

	/** Adds a whitelisted package and signature hash, published in the given version. */
	public synchronized WhitelistAnswers add(int version, String packageName, String signatureHash) {
		entries.add(new Entry(version, packageName, signatureHash));
		return this;
	}

	@Override
	public synchronized String answer(Map<String, String> fields) {
		String held = fields.get("db_version");
		if (held == null) {
			return null;
		}
		int version;
		try {
			version = Integer.parseInt(held.trim());
		} catch (NumberFormatException e) {
			version = 0;
		}
		int current = version;
		StringBuilder items = new StringBuilder();
		int count = 0;
		for (Entry entry : entries) {
			current = Math.max(current, entry.version);
			if (entry.version > version) {
				items.append("<item package=\"").append(entry.packageName).append("\" sign=\"")
						.append(entry.signature).append("\"/>");
				count++;
			}
		}
		StringBuilder answer = new StringBuilder("number:").append(count).append("@@current_version:").append(current);
		if (count > 0) {
			answer.append("@@<items>").append(items).append("</items>");
		}
		return answer.toString();
	}
}
