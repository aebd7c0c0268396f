/*
 * Reads the signing certificates of a JAR or APK file and returns each one as a lowercase hex
 * string of its encoded form. readSignatures walks every non-directory entry outside META-INF/ and
 * calls loadCertificates on each. That method reads the whole entry so that JarFile verification
 * exposes the entry's certificates. readSignatures then uses sameCertificates to require that all
 * entries carry one identical certificate set. A 64000-byte read buffer is kept between calls
 * through a weak reference, and lock guards it.
 */
package app.scan;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ApkSignatureReader {
	/**
	 * Guards every read and write of bufferRef.
	 */
	private static final Object lock = new Object();
	// Read buffer kept between calls; the GC may reclaim it.
	private static WeakReference bufferRef;

	/**
	 * Turns each byte into two chars, high nibble first; for example, the byte 0xA3 gives 'a' then
	 * '3'.
	 */
	private static char[] bytesToHex(byte[] bytes) {
		int length = bytes.length;
		char[] cArr = new char[(length * 2)];
		int i = 0;
		while (i < length) {
			int value = bytes[i];
			// The mask after the arithmetic shift keeps negative bytes in the range 0..15; nibbles
			// 10-15 map to 'a'-'f' and 0-9 map to '0'-'9'.
			int i2 = (value >> 4) & 15;
			cArr[i * 2] = (char) (i2 >= 10 ? (i2 + 97) - 10 : i2 + 48);
			value &= 15;
			cArr[(i * 2) + 1] = (char) (value >= 10 ? (value + 97) - 10 : value + 48);
			i++;
		}
		return cArr;
	}

	public static String[] readSignatures(String inputFile) {
		String[] signatures = null;
		JarFile jarFile = null;
		try {
			WeakReference weakRef;
			byte[] bytes;
			synchronized (lock) {
				weakRef = bufferRef;
				if (weakRef != null) {
					// Clearing the field takes the buffer out for this call only, so a concurrent
					// call allocates its own array instead of sharing it.
					bufferRef = null;
					bytes = (byte[]) weakRef.get();
				} else {
					bytes = null;
				}
				if (bytes == null) {
					bytes = new byte[64000];
					weakRef = new WeakReference(bytes);
				}
			}
			jarFile = new JarFile(inputFile);
			Enumeration jarEntries = jarFile.entries();
			Certificate[] certificates = null;
			// Every regular entry outside META-INF has to carry the same certificates.
			while (jarEntries.hasMoreElements()) {
				JarEntry candidate = (JarEntry) jarEntries.nextElement();
				if (candidate.isDirectory() || candidate.getName().startsWith("META-INF/")) {
					continue;
				}
				Certificate[] entryCertificates = loadCertificates(jarFile, candidate, bytes);
				if (entryCertificates == null) {
					// One entry without certificates makes the whole result null.
					return null;
				}
				if (certificates == null) {
					certificates = entryCertificates;
				} else if (!sameCertificates(certificates, entryCertificates)) {
					return null;
				}
			}
			// Null when no entry qualified, for example when every entry is a directory or under
			// META-INF/.
			if (certificates == null) {
				return null;
			}
			synchronized (lock) {
				// The buffer goes back for reuse only on this path, after every entry was checked.
				bufferRef = weakRef;
			}
			if (certificates.length <= 0) {
				return null;
			}
			signatures = new String[certificates.length];
			for (int j = 0; j < certificates.length; j++) {
				signatures[j] = new String(bytesToHex(certificates[j].getEncoded()));
			}
			return signatures;
		} catch (Exception e) {
			e.printStackTrace();
			return signatures;
		} finally {
			if (jarFile != null) {
				try {
					jarFile.close();
				} catch (IOException e) {
					e.printStackTrace();
					return signatures;
				}
			}
		}
	}

	/**
	 * Compares the two arrays as sets using equals, so order and duplicates do not matter.
	 */
	private static boolean sameCertificates(Certificate[] first, Certificate[] second) {
		return Arrays.asList(first).containsAll(Arrays.asList(second))
				&& Arrays.asList(second).containsAll(Arrays.asList(first));
	}

	/**
	 * Returns null when the entry has no certificates or when reading throws an IOException; the
	 * buffer contents are discarded.
	 */
	private static Certificate[] loadCertificates(JarFile jarFile, JarEntry entry, byte[] buffer) {
		Certificate[] certificateArr = null;
		try {
			// The entry has to be read completely before its certificates are available.
			InputStream is = jarFile.getInputStream(entry);
			while (is.read(buffer, 0, buffer.length) != -1) {
			}
			is.close();
			if (entry != null) {
				certificateArr = entry.getCertificates();
			}
		} catch (IOException e) {
		}
		return certificateArr;
	}
}
