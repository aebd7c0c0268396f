package stubserver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server's answers to the cloud scan lookup (app.scan.ServerCheckThread): a form with
 * package_name, signature (SHA-1 hashes joined by ";"), permission (mask), MD5 and ggplayflag.
 * The verdict comes from a small list of known threats kept here, matched by file MD5, package
 * name or signature hash; the answer is one line "result:NNN" (000 clean, 100 cloud threat,
 * 200 eavesdropper, 300 SMS trojan, 400 repackaged app). It also stands in for the app store's
 * pages that the scan reads first (app.scan.ScanState): the front page, which tells that the store
 * can be reached, and a listing page for each package of its own small list of listed packages
 * (any other package is not found). What each lookup said of the listing (ggplayflag) is kept.
 */
public final class CloudScanAnswers implements StandInServer.Handler {
	private final Map<String, String> byMd5 = new LinkedHashMap<String, String>();
	private final Map<String, String> byPackage = new LinkedHashMap<String, String>();
	private final Map<String, String> bySignature = new LinkedHashMap<String, String>();
	private final Set<String> listed = new HashSet<String>(Arrays.asList("com.example.maps", "com.example.radio"));
	/** Package name to the ggplayflag of its last lookup: 1 listed in the store, 0 not. */
	public final Map<String, String> storeFlags = new LinkedHashMap<String, String>();

	public CloudScanAnswers() {
		byMd5.put("44d88612fea8a8f36de82e1278abb02f", "100");
		byPackage.put("com.example.fakeinstaller", "300");
		byPackage.put("com.example.spycall", "200");
		byPackage.put("com.example.cloudthreat", "100");
		bySignature.put("5a6e3f0c4f1a9d2b7e8c0d1f2a3b4c5d6e7f8091", "400");
	}

	/** Serves the store's front page and listing pages on the server; returns this. */
	public CloudScanAnswers addPagesTo(StandInServer server) {
		server.page("/", fields -> fields.isEmpty() ? "<html><body>App store</body></html>" : null);
		server.page("/store/apps/details", fields -> listingPage(fields.get("id")));
		return this;
	}

	private synchronized String listingPage(String packageName) {
		return listed.contains(packageName) ? "<html><body><div class=\"content\" itemprop=\"datePublished\">"
				+ packageName + ", published 2024</div></body></html>" : null;
	}

	/** Adds a known threat by file MD5 (lower case), package name or signature hash. */
	public synchronized CloudScanAnswers addMd5(String md5, String code) {
		byMd5.put(md5.toLowerCase(), code);
		return this;
	}

	public synchronized CloudScanAnswers addPackage(String packageName, String code) {
		byPackage.put(packageName, code);
		return this;
	}

	public synchronized CloudScanAnswers addSignature(String signatureHash, String code) {
		bySignature.put(signatureHash.toLowerCase(), code);
		return this;
	}

	@Override
	public synchronized String answer(Map<String, String> fields) {
		String packageName = fields.get("package_name");
		if (packageName == null || !fields.containsKey("ggplayflag")) {
			return null;
		}
		storeFlags.put(packageName, fields.get("ggplayflag"));
		String code = null;
		String md5 = fields.get("MD5");
		if (md5 != null) {
			code = byMd5.get(md5.toLowerCase());
		}
		if (code == null) {
			code = byPackage.get(packageName);
		}
		String signatures = fields.get("signature");
		if (code == null && signatures != null) {
			for (String signature : signatures.split(";")) {
				code = bySignature.get(signature.trim().toLowerCase());
				if (code != null) {
					break;
				}
			}
		}
		return "result:" + (code == null ? "000" : code);
	}
}
