package bms.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.backup.ServerBackupRestoreTest;
import app.main.BMSActivity;
import app.main.LocalizedStrings;
import app.main.R;

import bms.antitheft.securitycamera.CameraNoUiService;
import bms.antitheft.securitycamera.CameraUiService;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;

import stubserver.AntiTheftHandler;
import stubserver.StandInServer;
import stubserver.TestServers;

/** One test per anti-theft job, each started the way the system or the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftJobsTest {
	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// the application's start-up task writes the preferences too: let it end first (app.main's helper)
		java.lang.reflect.Method await = Class.forName("app.main.BkavApplicationTest").getDeclaredMethod("awaitStartupTask");
		await.setAccessible(true);
		await.invoke(null);
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		prefs.edit().putString("countrycode", "+84").putString("Have2PhoneNumber", "+84912345678").commit();
	}

	/** Runs the SMS service the program started last, as the system would, and returns the SMS it sent. */
	static ShadowSmsManager.TextSmsParams runSendSmsService(Application app) {
		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (started != null && !started.getComponent().getClassName().equals(SendSMSService.class.getName()));
		assertNotNull("no SMS was asked for", started);
		SendSMSService service = Robolectric.buildIntentService(SendSMSService.class, started).create().get();
		service.onHandleIntent(started);
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void newSimCardWarnsTheTrustedNumberBySms() {
		prefs.edit().putString("SeriSimNumber", "8984001111").putString("SubscriberId", "452041111").commit();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimSerialNumber("8984002222");
		shadowOf(telephony).setSubscriberId("452042222");

		app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED"));
		shadowOf(Looper.getMainLooper()).idle();

		ShadowSmsManager.TextSmsParams sms = runSendSmsService(app);
		assertEquals("84912345678", sms.getDestinationAddress());
		assertEquals(LocalizedStrings.newSimDetectedMessages[0], sms.getText());
		assertEquals("8984002222", prefs.getString("SeriSimNumber", ""));
	}

	@Test
	public void screenOnWhileTheSecureLockShowsTheEmergencyDialerBringsUpTheProtectionScreen() throws Exception {
		KeyguardManager keyguard = screenLockOnOverASecureKeyguard();
		shadowOf(keyguard).setInRestrictedInputMode(true);
		ActivityManager.RunningTaskInfo dialer = new ActivityManager.RunningTaskInfo();
		dialer.id = 7;
		dialer.topActivity = new ComponentName("com.android.phone", "com.android.phone.EmergencyDialer");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(dialer));
		ActivityController<ProtectionScreen> screen = Robolectric.buildActivity(ProtectionScreen.class,
				protectionScreenAtScreenOn(keyguard)).setup();
		assertFalse(screen.get().isFinishing());

		// five more wrong unlocks within five minutes: a photo for the owner's account
		for (int i = 0; i < 5; i++) {
			screen.pause().newIntent(protectionScreenAtScreenOn(keyguard)).resume();
		}
		Robolectric.buildService(CameraUiService.class, startedService(CameraUiService.class)).create().startCommand(0, 1);
		long until = System.currentTimeMillis() + 5000;
		while (web.photos(USER).isEmpty() && System.currentTimeMillis() < until) {
			Thread.sleep(20);
		}
		assertEquals(1, web.photos(USER).size());
		assertNull(web.photos(USER).get(0).commandId);

		// the count starts again: five more wrong unlocks (six showings) within five minutes of that photo take none
		for (int i = 0; i < 6; i++) {
			screen.pause().newIntent(protectionScreenAtScreenOn(keyguard)).resume();
		}
		assertEquals(-1, prefs.getInt("countICE", 0));
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			assertFalse(started.getComponent().getClassName().equals(CameraUiService.class.getName()));
		}
	}

	@Test
	public void screenOnWithThePhoneUnlockedLeavesTheAppRespondingAndALockSoonAfterBringsUpTheProtectionScreen() throws Exception {
		KeyguardManager keyguard = screenLockOnOverASecureKeyguard();
		shadowOf(keyguard).setKeyguardLocked(false);
		shadowOf(app).clearNextStartedActivities();

		long start = System.currentTimeMillis();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(System.currentTimeMillis() - start < 2000);
		// the phone locks within five seconds of the screen coming on
		shadowOf(keyguard).setKeyguardLocked(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent shown = shadowOf(app).getNextStartedActivity();
		// the screen goes off, which stops the watch over the lock
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		ScreenStateReceiver.appContext = null; // as in a new process, for the next test
		assertNotNull("no protection screen", shown);
		assertEquals(ProtectionScreen.class.getName(), shown.getComponent().getClassName());
	}

	/** A signed-in owner ticks the screen lock on a model that takes it; the phone's keyguard is secure. */
	KeyguardManager screenLockOnOverASecureKeyguard() throws Exception {
		signedIn();
		ShadowBuild.setModel("GT-I9300");
		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		((CheckBox) activity.findViewById(R.id.screenlock)).performClick();
		assertTrue(prefs.getBoolean("ScreenLock", false));
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setIsKeyguardSecure(true);
		return keyguard;
	}

	/** Turns the screen on over the secure keyguard; returns the protection screen the program shows. */
	Intent protectionScreenAtScreenOn(KeyguardManager keyguard) throws InterruptedException {
		shadowOf(keyguard).setKeyguardLocked(true);
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		Intent shown = null;
		long until = System.currentTimeMillis() + 5000;
		while (shown == null && System.currentTimeMillis() < until) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			shown = shadowOf(app).getNextStartedActivity();
		}
		shadowOf(keyguard).setKeyguardLocked(false);
		assertNotNull("no protection screen", shown);
		assertEquals(ProtectionScreen.class.getName(), shown.getComponent().getClassName());
		return shown;
	}

	@Test
	public void deviceAdminCheckboxAsksTheSystemToActivateTheProgramsAdministrator() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			prefs.edit().putInt("LoginOk", 1).commit();
			BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
			activity.findViewById(R.id.antithief_layout_main).performClick();
			CheckBox adminBox = (CheckBox) activity.findViewById(R.id.device_admin_checkbox);
			assertFalse(adminBox.isChecked());

			adminBox.performClick();
			Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
			ComponentName admin = new ComponentName(app, BkavDeviceAdminReceiver.class);
			assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
			assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
			assertNotNull(app.getPackageManager().getReceiverInfo(admin, android.content.pm.PackageManager.GET_META_DATA)
					.metaData.get("android.app.device_admin"));

			// the user accepts on the system's screen; the anti-theft tab then shows the administrator on
			DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
			shadowOf(policy).setActiveAdmin(admin);
			activity.findViewById(R.id.antithief_layout_main).performClick();
			assertTrue(adminBox.isChecked());

			adminBox.performClick();
			assertFalse(policy.isAdminActive(admin));
		} finally {
			server.stop();
		}
	}

	static final String USER = "0912345678";
	StandInServer server;
	AntiTheftHandler web;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** The phone is signed in to its account on the stand-in server. */
	void signedIn() throws Exception {
		server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		web = server.handler(AntiTheftHandler.class);
		ServerBackupRestoreTest.register(server, USER, "hash");
		prefs.edit().putString("HavePhoneNumber", USER).putString("MD5Pass", "hash").commit();
	}

	/**
	 * The owner's command waits on the server for the signed-in phone, with the command's setting
	 * on or off as the settings screen leaves it; then the connection comes up.
	 */
	String commandArrives(String type, String setting, boolean on) throws Exception {
		signedIn();
		prefs.edit().putBoolean(setting, on).commit();
		String id = web.issueCommand(USER, type);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		return id;
	}

	/** Waits for the program to start the service, as the system is asked to. */
	Intent startedService(Class<?> service) throws InterruptedException {
		long until = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < until) {
			Intent started = shadowOf(app).getNextStartedService();
			if (started == null) {
				Thread.sleep(20);
			} else if (started.getComponent().getClassName().equals(service.getName())) {
				return started;
			}
		}
		throw new AssertionError(service.getSimpleName() + " was not started");
	}

	/** Waits until the server has the phone's answer to the command. */
	AntiTheftHandler.Command answered(String id) throws InterruptedException {
		long until = System.currentTimeMillis() + 5000;
		while (web.command(id).status == -1 && System.currentTimeMillis() < until) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return web.command(id);
	}

	@Test
	public void locateCommandReportsTheFixToTheServerAndTheLocationLog() throws Exception {
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		String id = commandArrives("locate", "UseLocationRemote", true);
		Robolectric.buildService(LocationService.class, startedService(LocationService.class)).create().startCommand(0, 1);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(21.0285123);
		fix.setLongitude(105.8542);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locationManager).simulateLocation(fix);

		AntiTheftHandler.Command command = answered(id);
		assertEquals(1, command.status);
		assertEquals("gps;21.0285123;105.8542;0", command.reply);
		LocationLog log = Robolectric.buildActivity(LocationLog.class).setup().get();
		String shown = ((TextView) log.findViewById(R.id.textView_locationlog)).getText().toString();
		assertTrue(shown, shown.endsWith("  21.0285123, 105.8542\n"));
	}

	@Test
	public void sirenCommandPlaysAtFullVolumeUntilTheStopScreenTurnsItOff() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		commandArrives("siren", "SCREAMMODE", true);
		ScreamService service = Robolectric.buildService(ScreamService.class, startedService(ScreamService.class))
				.create().startCommand(0, 1).get();
		assertTrue(service.player.isPlaying());
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		long until = System.currentTimeMillis() + 5000;
		while (audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				&& System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		ScreamOut stopScreen = Robolectric.buildActivity(ScreamOut.class).setup().get();
		((android.view.ViewGroup) stopScreen.findViewById(android.R.id.content)).getChildAt(0).performClick();
		until = System.currentTimeMillis() + 5000;
		while (service.player != null && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		assertNull(service.player);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertTrue(stopScreen.isFinishing());
	}

	@Test
	public void lockCommandLocksThePhoneNowAndAgainAtEveryScreenOn() throws Exception {
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(app, BkavDeviceAdminReceiver.class));
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		commandArrives("lock", "UseLockRemote", true);
		Robolectric.buildService(ServiceLockScreen.class, startedService(ServiceLockScreen.class)).create();
		assertTrue(keyguard.isKeyguardLocked());
		assertFalse(prefs.getBoolean("Unlocked", true));

		shadowOf(keyguard).setKeyguardLocked(false);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void wipeCommandWipesThePhoneThroughTheDeviceAdministrator() throws Exception {
		DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		shadowOf(policy).setActiveAdmin(new ComponentName(app, BkavDeviceAdminReceiver.class));
		commandArrives("wipe", "UseWipeRemote", true);
		long until = System.currentTimeMillis() + 5000;
		while (shadowOf(policy).getWipeCalledTimes() == 0 && System.currentTimeMillis() < until) {
			Thread.sleep(20);
		}
		assertEquals(1, shadowOf(policy).getWipeCalledTimes());
	}

	@Test
	public void photoCommandUploadsOnePictureWithTheCommandId() throws Exception {
		String id = commandArrives("photo", "TakePictureMode", true);
		Robolectric.buildService(CameraNoUiService.class, startedService(CameraNoUiService.class)).create()
				.startCommand(0, 1);
		// the upload ends by stopping the camera service
		long until = System.currentTimeMillis() + 5000;
		Intent stopped;
		while ((stopped = shadowOf(app).getNextStoppedService()) == null && System.currentTimeMillis() < until) {
			Thread.sleep(20);
		}
		assertEquals(CameraNoUiService.class.getName(), stopped.getComponent().getClassName());
		assertEquals(1, web.command(id).status);
		List<AntiTheftHandler.Photo> photos = web.photos(USER);
		assertEquals(1, photos.size());
		assertEquals(id, photos.get(0).commandId);
		assertTrue(photos.get(0).fileName.endsWith(".jpg"));
	}

	@Test
	public void commandWhoseSettingIsOffIsRefused() throws Exception {
		String id = commandArrives("lock", "UseLockRemote", false);
		assertEquals(0, answered(id).status);
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			assertFalse(started.getComponent().getClassName().equals(ServiceLockScreen.class.getName()));
		}
		assertTrue(prefs.getBoolean("Unlocked", true));
	}
}
