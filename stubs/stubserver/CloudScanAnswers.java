package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server's answers to the cloud scan lookup (app.scan.ServerCheckThread): a form with
 * package_name, signature (SHA-1 hashes joined by ";"), permission (mask), MD5 and ggplayflag.
 * The verdict comes from a small list of known threats kept here, matched by file MD5, package
 * name or signature hash; the answer is one line "result:NNN" (000 clean, 100 cloud threat,
 * 200 eavesdropper, 300 SMS trojan, 400 repackaged app).
 */
public final class CloudScanAnswers implements StandInServer.Handler {
	private final Map<String, String> byMd5 = new LinkedHashMap<String, String>();
	private final Map<String, String> byPackage = new LinkedHashMap<String, String>();
	private final Map<String, String> bySignature = new LinkedHashMap<String, String>();

	public CloudScanAnswers() {
		byMd5.put("44d88612fea8a8f36de82e1278abb02f", "100");
		byPackage.put("com.example.fakeinstaller", "300");
		byPackage.put("com.example.spycall", "200");
		byPackage.put("com.example.cloudthreat", "100");
		bySignature.put("5a6e3f0c4f1a9d2b7e8c0d1f2a3b4c5d6e7f8091", "400");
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
