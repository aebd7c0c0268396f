package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import app.main.ServerConfig;
import stubserver.CloudScanAnswers;
import stubserver.StandInServer;
import stubserver.TestServers;

/** The virus-scan jobs, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// the cloud-scan address is read once per process; each test has its own stand-in server
		ServerConfig.serverUrl = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Idles the main looper until the condition holds (a few seconds at most). */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	Intent nextStarted(Class<?> component, boolean service) {
		for (Intent intent; (intent = service ? shadowOf(app).getNextStartedService()
				: shadowOf(app).getNextStartedActivity()) != null;) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(component.getName())) {
				return intent;
			}
		}
		return null;
	}

	/** Diary entries of the given type (the diary is a process-wide singleton, so tests count what they add). */
	static int diaryEntries(Application app, int type) {
		VirusDiaryDb.getInstance(app);
		int count = 0;
		for (Object entry : VirusDiaryDb.queryDiary(0, 1000)) {
			if (((DiaryRecord) entry).type == type) {
				count++;
			}
		}
		return count;
	}

	static boolean hasLog(Application app, int detail, String numberStart) {
		ScanLogDatabase db = new ScanLogDatabase(app);
		db.open();
		Cursor cursor = db.queryReportSpam();
		try {
			while (cursor.moveToNext()) {
				if (cursor.getInt(1) == 3 && cursor.getInt(2) == detail && cursor.getString(4).startsWith(numberStart)) {
					return true;
				}
			}
			return false;
		} finally {
			cursor.close();
			db.close();
		}
	}

	File storageFile(String name, byte[] content) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		return file;
	}

	@Test
	public void installedAppIsScannedByAutoProtectAndItsThreatRecorded() throws Exception {
		int entries = diaryEntries(app, 3);
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			// the stand-in cloud lists this package as an eavesdropper (200)
			String packageName = "com.example.spycall";
			AutoProtectScanActivity activity = installAndScan(packageName, 10123);
			assertEquals(View.VISIBLE, activity.malwareLayout.getVisibility());
			assertTrue(((TextView) activity.findViewById(R.id.report_malware_detail)).getText().toString()
					.contains("MB.EavesDrop."));
			MalwareDatabase.getInstance(app);
			assertEquals(3, MalwareDatabase.findByPackage(packageName).type);
			assertTrue(hasLog(app, 103, packageName + "|"));
			assertEquals(entries + 1, diaryEntries(app, 3));
		} finally {
			server.stop();
		}
	}

	@Test
	public void anUpdateOfTheProgramRestartsItsProtectionService() {
		new PackageObserver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
		assertNotNull(nextStarted(app.main.AutoProtect.class, true));
	}

	/** Installs the package and runs the install scan as PackageObserver starts it; returns its pop-up once it shows the verdict. */
	AutoProtectScanActivity installAndScan(String packageName, int uid) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.uid = uid;
		info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
		info.signatures = new Signature[] { new Signature("30820122") };
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app.getPackageManager()).setPackagesForUid(uid, info.packageName);

		// (Robolectric registers manifest receivers without their data scheme, so the intent is
		// handed to the receiver as the system delivers it.)
		new PackageObserver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED,
				Uri.parse("package:" + info.packageName)).putExtra(Intent.EXTRA_UID, uid));
		Intent scan = nextStarted(ScanUpdateBackgound.class, true);
		assertNotNull("PackageObserver starts the install scan", scan);
		assertEquals(1, scan.getIntExtra("type", 0));
		Robolectric.buildIntentService(ScanUpdateBackgound.class, scan).create().get().onHandleIntent(scan);

		Intent popup = nextStarted(AutoProtectScanActivity.class, false);
		assertEquals(info.packageName, popup.getStringExtra("pkg_names"));
		AutoProtectScanActivity activity = Robolectric.buildActivity(AutoProtectScanActivity.class, popup).setup().get();
		await(() -> activity.malwareLayout.getVisibility() == View.VISIBLE || activity.safeLayout.getVisibility() == View.VISIBLE);
		return activity;
	}

	@Test
	public void theInstallScanTellsTheCloudWhetherTheAppStoreListsTheApp() throws Exception {
		StandInServer server = StandInServer.start(0);
		CloudScanAnswers cloud = new CloudScanAnswers().addPagesTo(server);
		server.add(cloud);
		try {
			assertEquals(View.VISIBLE, installAndScan("com.example.maps", 10124).safeLayout.getVisibility());
			assertEquals(View.VISIBLE, installAndScan("com.example.sideloaded", 10125).safeLayout.getVisibility());
			assertEquals("1", cloud.storeFlags.get("com.example.maps"));
			assertEquals("0", cloud.storeFlags.get("com.example.sideloaded"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void manualScanFromTheMainScreenFindsAnAutorunFileAndLeavesItsReport() throws Exception {
		int entries = diaryEntries(app, 2);
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			File autorun = storageFile("Autorun.inf", "[autorun]\nopen=x.exe\n".getBytes());
			// a user who accepted the agreement and registered a phone and an account
			PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("welcome", true)
					.putString("HavePhoneNumber", "0912345678").putString("MD5Pass", "5f4dcc3b").commit();
			BMSActivity main = Robolectric.buildActivity(BMSActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
			shadowOf(app).clearNextStartedActivities();
			main.findViewById(R.id.scanVirus_button).performClick();

			// the scan stops at its detection and waits for the warning popup; the user skips
			Intent[] started = new Intent[1];
			await(() -> (started[0] = nextStarted(ManualScanWarningActivity.class, false)) != null);
			Intent warningIntent = started[0];
			assertEquals(13, warningIntent.getIntExtra("type", 0));
			ActivityController<ManualScanWarningActivity> warning = Robolectric
					.buildActivity(ManualScanWarningActivity.class, warningIntent).setup();
			warning.get().findViewById(R.id.skip_uninstall_malware).performClick();
			warning.pause().stop().destroy();

			await(() -> !ScanController.scanThread.isAlive());
			await(() -> (started[0] = nextStarted(ScanGeneralReportContinue.class, false)) != null);
			assertTrue(started[0].getStringExtra("general_report")
					.contains(LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " 1\n"));
			assertEquals(LocalizedStrings.startScanLabel[BkavApplication.languageIndex],
					((TextView) main.findViewById(R.id.scanVirus_button)).getText().toString());
			assertTrue("skipped, so kept", autorun.exists());
			assertTrue(hasLog(app, 213, "Autorun.inf||"));
			assertEquals(entries + 1, diaryEntries(app, 2));

			// the skipped threat is brought up again by the reminder alarm
			ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
			for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
				ComponentName target = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent().getComponent();
				if (target != null && target.getClassName().equals(AlarmReceiverMalwareWarning.class.getName())) {
					alarms.fireAlarm(alarm);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			assertNotNull(nextStarted(ScanGeneralReportContinue.class, false));
		} finally {
			server.stop();
		}
	}

	@Test
	public void scheduledScanRunsFromItsAlarmAndWritesTheDiary() throws Exception {
		int entries = diaryEntries(app, 1);
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			storageFile("photos/shortcut.lnk", new byte[] { 'L', 0, 0, 0 });
			long due = 1700000000000L;
			PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("SchedulerScan", 2)
					.putLong("LastTimeScheduleVirusScan", due).commit();

			new ScheduleScanReceiver().onReceive(app, new Intent(app, ScheduleScanReceiver.class));
			assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
			Intent scan = nextStarted(ScanService.class, true);
			assertNotNull(scan);
			Robolectric.buildIntentService(ScanService.class, scan).create().get().onHandleIntent(scan);

			assertEquals(due + 24 * 3600 * 1000L, PreferenceManager.getDefaultSharedPreferences(app)
					.getLong("LastTimeScheduleVirusScan", 0));
			assertEquals(entries + 1, diaryEntries(app, 1));
			Intent report = nextStarted(ScanGeneralReportContinue.class, false);
			assertNotNull("a detection opens the report with its Continue button", report);
			assertFalse("the wake lock is released", ShadowPowerManager.getLatestWakeLock().isHeld());
		} finally {
			server.stop();
		}
	}

	@Test
	public void memoryCardMountRemovesAutorunFilesAtTheStorageRoot() throws Exception {
		int entries = diaryEntries(app, 2);
		assertFalse(hasLog(app, 109, "Autorun.inf||"));
		File autorun = storageFile("Autorun.inf", "[autorun]\nopen=x.exe\n".getBytes());
		File photo = storageFile("photo.jpg", "not a threat at all, just bytes".getBytes());

		new SDCardBroadcastReceiver().onReceive(app,
				new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
		// the scan's log line is the last it writes, after the diary entry
		await(() -> hasLog(app, 109, "Autorun.inf||"));

		assertEquals(entries + 1, diaryEntries(app, 2));
		assertFalse(autorun.exists());
		assertTrue(photo.exists());
		Intent report = nextStarted(ScanGeneralReportOK.class, false);
		assertTrue(report.getStringExtra("general_report").endsWith(" 1"));
	}

	@Test
	public void cloudVerdictsMapTheServerCodes() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		String[][] cases = { { "com.example.clean", "0" }, { "com.example.cloudthreat", "6" },
				{ "com.example.spycall", "3" }, { "com.example.fakeinstaller", "5" } };
		try {
			for (String[] c : cases) {
				assertEquals(c[0], Integer.parseInt(c[1]), cloudVerdict(c[0], "0000000000000000000000000000000000000000"));
			}
			// a repackaged app is known by its signature (400)
			assertEquals(10, cloudVerdict("com.example.clean", "5a6e3f0c4f1a9d2b7e8c0d1f2a3b4c5d6e7f8091"));
		} finally {
			server.stop();
		}
		// no answer
		assertEquals(-1, cloudVerdict("com.example.spycall", "00"));
	}

	static int cloudVerdict(String packageName, String signature) throws Exception {
		ServerCheckThread thread = new ServerCheckThread(new ScanRequest(packageName, "00000".toCharArray(), null,
				new String[] { signature }, false));
		thread.start();
		thread.join(20000);
		return thread.result.status;
	}
}
