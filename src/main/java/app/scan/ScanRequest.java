/*
 * Carries one package's name, permission chars, MD5, signatures and a flag for a server check.
 * joinSignatures returns a single signature unchanged and otherwise ends each one with a
 * semicolon, so {a, b} gives a;b; and an empty array gives an empty string.
 */
package app.scan;

public final class ScanRequest {
	String packageName = "";
	char permission[] = new char[0];
	String md5 = "";
	String signatures[];
	boolean ggPlayFlag;

	public ScanRequest(String packageName, char[] permission, String md5,
			String signatures[], boolean ggPlayFlag) {
		this.signatures = new String[0];
		this.ggPlayFlag = false;
		this.packageName = packageName;
		this.permission = permission;
		this.md5 = md5;
		this.signatures = signatures;
		this.ggPlayFlag = ggPlayFlag;
	}

	public final String joinSignatures() {
		StringBuilder builder = new StringBuilder();
		if (signatures.length != 1) {
			String sigs[] = signatures;
			int j = sigs.length;
			for (int i = 0; i < j; i++) {
				String s = sigs[i];
				builder.append(s);
				builder.append(";");
			}

			return builder.toString();
		} else {
			return signatures[0];
		}
	}
}
