package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import app.backup.SmsBackup;
import bms.netusage.NetworkUsageDatabase;
import bms.privacy.Privacy;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.AccountHandler;
import stubserver.AntiTheftHandler;
import stubserver.StandInServer;
import stubserver.TestServers;

/** The data-usage screen and push registration, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsageAndPushJobsTest.DeviceTraffic.class)
public class UsageAndPushJobsTest {
	/** The device's traffic counters (Robolectric's always answer -1); every app reads the same. */
	@Implements(TrafficStats.class)
	public static class DeviceTraffic {
		static long sent;
		static long received;

		@Implementation
		protected static long getUidTxBytes(int uid) {
			return sent;
		}

		@Implementation
		protected static long getUidRxBytes(int uid) {
			return received;
		}
	}

	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		BkavApplicationTest.awaitStartupTask();
	}

	/** The phone moves to Wi-Fi or mobile data; the system broadcasts the change. */
	void connect(int type) throws Exception {
		ConnectivityManager conn = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = null;
		for (int each : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			boolean on = each == type;
			NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, each, 0, true, on);
			shadowOf(conn).setNetworkInfo(each, info);
			active = on ? info : active;
		}
		shadowOf(conn).setActiveNetworkInfo(active);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		int state = type == ConnectivityManager.TYPE_WIFI ? 2 : 3;
		SharedPreferences saved = app.getSharedPreferences("save_state", Context.MODE_PRIVATE);
		ServerJobsTest.await(() -> saved.getInt("save_state", 0) == state);
	}

	@Test
	public void usageNotificationOpensTheAppsMobileAndWifiFigures() throws Exception {
		// the usage table is the program's one per process: an earlier test's stays open
		for (String name : new String[] { "mInstance", "mDatabase" }) {
			Field field = NetworkUsageDatabase.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		PackageInfo browser = new PackageInfo();
		browser.packageName = "org.example.browser";
		browser.requestedPermissions = new String[] { "android.permission.INTERNET" };
		browser.applicationInfo = new ApplicationInfo();
		browser.applicationInfo.packageName = browser.packageName;
		browser.applicationInfo.uid = 10077;
		browser.applicationInfo.nonLocalizedLabel = "Browser";
		shadowOf(app.getPackageManager()).installPackage(browser);
		DeviceTraffic.sent = 1000;
		DeviceTraffic.received = 2000;

		connect(ConnectivityManager.TYPE_MOBILE);
		connect(ConnectivityManager.TYPE_WIFI);
		DeviceTraffic.sent += 1000000;
		DeviceTraffic.received += 2400000;
		connect(ConnectivityManager.TYPE_MOBILE);
		DeviceTraffic.sent += 5000000;
		DeviceTraffic.received += 20000000;
		connect(ConnectivityManager.TYPE_WIFI);

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification warning = shadowOf(notifications).getNotification(19911);
		assertNotNull("no usage warning", warning);
		Intent screen = shadowOf(warning.contentIntent).getSavedIntent();
		ListView list = Robolectric.buildActivity(Privacy.class, screen).setup().get().getListView();
		TextView row = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals(Arrays.asList("Browser",
				LocalizedStrings.mobileNetworkSettingsText[BkavApplication.languageIndex] + ": "
						+ Formatter.formatFileSize(app, 25000000),
				"Wi-Fi: " + Formatter.formatFileSize(app, 3400000)), Arrays.asList(row.getText().toString().split("\n")));
	}

	@Test
	public void launcherRegistersThisInstallForPushOnTheServer() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("backups").toFile());
		try {
			// the account this phone number holds on the server
			Map<String, String> account = new HashMap<String, String>();
			for (String field : "customer_name email emei phone deviceImei keysetup model number_sim".split(" ")) {
				account.put(field, "");
			}
			account.put("username", "84912345678");
			account.put("password", "9b1c0f4e2d");
			account.put("repassword", "9b1c0f4e2d");
			assertEquals("result:1", server.handler(AccountHandler.class).answer(account));
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
			prefs.edit().putString("HavePhoneNumber", "+84912345678").commit();

			Robolectric.buildActivity(BMSActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
			AntiTheftHandler antiTheft = server.handler(AntiTheftHandler.class);
			SharedPreferences push = app.getSharedPreferences("com.braverex.mobile.gcm.GcmRegistrar", Context.MODE_PRIVATE);
			ServerJobsTest.await(() -> antiTheft.pushId("84912345678") != null
					&& push.getString("com.braverex.mobile.gcm.REGISTRATION_ID", null) != null);
			assertEquals(push.getString("com.braverex.mobile.gcm.REGISTRATION_ID", null), antiTheft.pushId("84912345678"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void goingOnlineAppliesTheServersSpamRulesAndKeepsItsBlacklistOnTheCard() throws Exception {
		// a new process keeps no application context from an earlier test
		BkavApplication.appContext = app;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandInServer server = TestServers.startAll(Files.createTempDirectory("backups").toFile());
		try {
			connect(ConnectivityManager.TYPE_WIFI);
			Intent started;
			do {
				started = shadowOf(app).getNextStartedService();
			} while (!started.getComponent().getClassName().equals(NetworkTimerProcesser.class.getName()));
			Robolectric.buildService(NetworkTimerProcesser.class, started).create().startCommand(0, 1);
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
			// the server publishes two blocked phrases and a blacklisted number
			ServerJobsTest.await(() -> prefs.getInt("MAXRULEUPDATED", 0) == 3);
			ScanLogDatabase database = new ScanLogDatabase(app);
			database.open();
			assertTrue(database.hasContentEntry("claim your reward now"));
			assertTrue(database.hasBlacklistEntry("19001560"));
			database.close();

			File exported = new File(Environment.getExternalStorageDirectory(), "BKAV/Config/sel.bmm");
			File plain = File.createTempFile("sel", ".txt");
			ServerJobsTest.await(() -> SmsBackup.decompressFile(app, exported.getPath(), plain.getPath()) == 1);
			assertEquals("19001560", new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8).trim());
		} finally {
			server.stop();
		}
	}
}
