package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Verdicts for files on storage: shortcut and autorun files, Windows executables and APK files.
 */
public final class ScanFileUtils {

	/**
	 * 13 for Autorun.inf and *.lnk, 9 for a Windows executable; an APK goes through the same checks
	 * as an installed package (certificates, whitelist, cloud, local rules); anything else is 0.
	 * Each file is counted in ScanState.scannedCount.
	 */
	static ScanResult scanFile(Context context, String path, boolean sdcardScan) {
		ScanState.scannedCount++;
		ScanResult result = new ScanResult(0, path);
		File file = new File(path);
		String name = file.getName();
		if (name.equalsIgnoreCase("Autorun.inf") || name.endsWith(".lnk")) {
			result.status = 13;
			return result;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] header = new byte[20];
			if (in.read(header, 0, 20) >= 20 && PeFileParser.isPortableExecutable(path, header)) {
				result.status = 9;
				return result;
			}
		} catch (IOException e) {
			return result;
		} finally {
			IoUtils.closeQuietly(in);
		}
		if (!name.toLowerCase().endsWith(".apk"))
			return result;
		try {
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_PERMISSIONS);
			if (info == null) {
				ApkManifestReader manifest = new ApkManifestReader(file);
				if (manifest.packageName == null)
					return result;
				info = new PackageInfo();
				info.packageName = manifest.packageName;
			}
			// An APK file is not installed: checkPackage takes its file branch.
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = info.packageName;
			String[] certificates = ApkSignatureReader.readSignatures(path);
			if (certificates == null || certificates.length == 0)
				return result;
			String[] sigHashes = new String[certificates.length];
			Signature[] signatures = new Signature[certificates.length];
			for (int i = 0; i < certificates.length; i++) {
				sigHashes[i] = ScanState.sha1(certificates[i]);
				signatures[i] = new Signature(certificates[i]);
			}
			int listed = ScanState.classifyPackage(context, info.packageName, sigHashes);
			if (listed == 1)
				return result;
			if (listed == 0) {
				result.status = 11;
				return result;
			}
			info.signatures = signatures;
			if (CertificateChecker.hasBadSignature(info)) {
				result.status = 12;
				return result;
			}
			char[] permissionMask = ScanState.buildPermissionMask(info);
			if (ScanState.isNetworkAvailable(context) && ScanResult.retryCount <= ScanResult.MAX_RETRY_COUNT) {
				ScanResult online = ScanState.scanApp(path, info.packageName, sigHashes, permissionMask);
				if (online.status != 0 && online.status != -1 && online.status != -2) {
					online.path = path;
					return online;
				}
				if (online.status == -2)
					ScanResult.retryCount++;
			}
			result.status = ScanState.checkPackage(context, info, permissionMask, sigHashes, path, sdcardScan);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Scans every file under the directory; detections go to ScanState.infectedCount and foundApps.
	 */
	static void scanDirectory(Context context, File directory) throws IOException {
		boolean sdcardScan = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sdcardScanCheckBox", true);
		walk(context, directory, sdcardScan, new HashSet<String>());
	}

	private static void walk(Context context, File directory, boolean sdcardScan, HashSet<String> visited) throws IOException {
		// A link back up the tree would otherwise be walked forever.
		if (!visited.add(directory.getCanonicalPath()))
			return;
		File[] files = directory.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory()) {
				walk(context, file, sdcardScan, visited);
				continue;
			}
			String path = file.getAbsolutePath();
			ScanResult scan = scanFile(context, path, sdcardScan);
			if (scan.status > 0) {
				ScanState.infectedCount++;
				ScanState.foundApps.add(new DetailRecord(path, scan.status, labelPrefix(scan.status), ScanState.getFileHashPrefix(path)));
			}
		}
	}

	/** The label prefix of a file detection, as the manual scan gives it. */
	private static String labelPrefix(int status) {
		switch (status) {
		case 9: return "MB.PE.";
		case 13: return "MB.SC.";
		case 10: return "MB.Repack.";
		case 12: return "MB.FakeApp.";
		case 15: return "MB.JunkCode.";
		case 6: return "RS.Cloud.";
		case 3: return "MB.EavesDrop.";
		case 5: return "MB.SMS.";
		case 14: return "MB.Adware.";
		default: return "MB.APK.";
		}
	}

	/** Adds the absolute path of every *.apk file under the directory. */
	static void collectApkFiles(Context context, File directory, ArrayList<String> apkFiles) {
		try {
			collect(directory, apkFiles, new HashSet<String>());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void collect(File directory, ArrayList<String> apkFiles, HashSet<String> visited) throws IOException {
		if (!visited.add(directory.getCanonicalPath()))
			return;
		File[] files = directory.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory())
				collect(file, apkFiles, visited);
			else if (file.getName().toLowerCase().endsWith(".apk"))
				apkFiles.add(file.getAbsolutePath());
		}
	}
}
