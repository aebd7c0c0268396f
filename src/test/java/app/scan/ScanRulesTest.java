package app.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The verdict rules the scan jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {
	final Application app = RuntimeEnvironment.getApplication();

	int fileVerdict(String name, byte[] content) throws Exception {
		File file = new File(app.getFilesDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		return ScanFileUtils.scanFile(app, file.getPath(), true).status;
	}

	@Test
	public void storageFilesAreJudgedByNameAndHeader() throws Exception {
		byte[] pe = new byte[0x90];
		pe[0] = 'M';
		pe[1] = 'Z';
		pe[0x3C] = (byte) 0x80;
		pe[0x80] = 'P';
		pe[0x81] = 'E';
		byte[] dosOnly = Arrays.copyOf(pe, 0x80);

		assertEquals(13, fileVerdict("AUTORUN.INF", "[autorun]".getBytes()));
		assertEquals(13, fileVerdict("holiday.lnk", new byte[] { 'L', 0, 0, 0 }));
		assertEquals(9, fileVerdict("setup.scr", pe));
		assertEquals(0, fileVerdict("old.com", dosOnly));
		assertEquals(0, fileVerdict("notes.txt", "MZ is just two letters in a long enough text".getBytes()));
		// the labels the reports show for them
		assertEquals("MB.SC.d41", ScanState.buildThreatLabel(13, "d41d8cd98f00b204e9800998ecf8427e"));
		assertEquals("MB.PE.000", ScanState.buildThreatLabel(9, null));
	}

	int packageVerdict(String packageName, String installer, String... permissions) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
		info.requestedPermissions = permissions;
		info.firstInstallTime = System.currentTimeMillis();
		info.signatures = new Signature[] { new Signature("30820122") };
		shadowOf(app.getPackageManager()).installPackage(info);
		if (installer != null) {
			app.getPackageManager().setInstallerPackageName(packageName, installer);
		}
		PackageManager pm = app.getPackageManager();
		return PackageScanner.scanPackage(app, pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS),
				pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES), null, true).status;
	}

	@Test
	public void installedAppsAreJudgedByPermissionsOriginAndKnownSignatures() throws Exception {
		// offline, so the local rules decide
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String call = "android.permission.CALL_PHONE";
		String phoneState = "android.permission.READ_PHONE_STATE";
		String audio = "android.permission.RECORD_AUDIO";

		assertEquals(3, packageVerdict("com.example.dialer", null, call));
		assertEquals(3, packageVerdict("com.example.recorder", null, phoneState, audio));
		assertEquals(0, packageVerdict("com.example.caller.id", null, phoneState));
		assertEquals(0, packageVerdict("com.example.store.dialer", "com.android.vending", call));

		// a whitelisted package: its own signature passes, another one is a repack
		String own = ScanState.sha1(new String(new Signature("30820122").toChars()));
		WhiteBlackDbHelper.getInstance(app);
		WhiteBlackDbHelper.insertEntries(new WhiteBlackEntry("com.example.bank", new ArrayList<>(Arrays.asList(own))));
		WhiteBlackDbHelper.insertEntries(new WhiteBlackEntry("com.example.wallet",
				new ArrayList<>(Arrays.asList(ScanState.sha1("another key")))));
		assertEquals(0, packageVerdict("com.example.bank", null, call));
		assertEquals(10, packageVerdict("com.example.wallet", null));

		// a verdict cached by an earlier scan is reused
		ArrayList<MalwareRecord> cache = new ArrayList<>();
		cache.add(new MalwareRecord("com.example.cached", 5, 1, "abc"));
		PackageInfo cached = new PackageInfo();
		cached.packageName = "com.example.cached";
		cached.applicationInfo = new ApplicationInfo();
		assertEquals(5, PackageScanner.scanPackage(app, cached, cached, cache, true).status);
	}
}
