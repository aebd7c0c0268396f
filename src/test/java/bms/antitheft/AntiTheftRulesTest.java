package bms.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import app.main.ServerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import stubserver.AppMainHandlers;
import stubserver.StandInServer;

/** The rules the anti-theft jobs rest on: who gets an SMS, when, to which number. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftRulesTest {
	Application app;
	SharedPreferences prefs;
	TelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		new AntiTheftJobsTest().setUp();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	Intent nextSmsRequest() {
		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (started != null && !started.getComponent().getClassName().equals(SendSMSService.class.getName()));
		return started;
	}

	void simLoaded(String serial, String subscriberId) {
		shadowOf(telephony).setSimSerialNumber(serial);
		shadowOf(telephony).setSubscriberId(subscriberId);
		app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void simWarningOnlyForAChangedSimAndOnlyWithATrustedNumber() {
		// the first SIM seen is remembered, not reported
		simLoaded("8984001111", "452041111");
		assertNull(nextSmsRequest());
		assertEquals("8984001111", prefs.getString("SeriSimNumber", ""));
		// the same SIM again, or another SIM state, sends nothing
		simLoaded("8984001111", "452041111");
		app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "ABSENT"));
		shadowOf(telephony).setSimSerialNumber("8984009999");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextSmsRequest());
		// only the subscriber id changed: still a new SIM
		simLoaded("8984001111", "452049999");
		assertEquals("+84912345678", nextSmsRequest().getStringExtra("phone number"));
		// without a trusted number nobody is told
		prefs.edit().putString("Have2PhoneNumber", "").commit();
		simLoaded("8984002222", "452042222");
		assertNull(nextSmsRequest());
	}

	@Test
	public void smsGoesToTheNumberWithTheCountryPrefix() {
		Intent request = new Intent(app, SendSMSService.class).putExtra("phone number", "0912 345 678").putExtra("content", "x");
		SendSMSService service = Robolectric.buildIntentService(SendSMSService.class, request).create().get();
		service.onHandleIntent(request);
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		assertEquals("84912345678", sms.getLastSentTextMessageParams().getDestinationAddress());
		// no country chosen: the prefix of the network's country
		prefs.edit().putString("countrycode", "").commit();
		shadowOf(telephony).setNetworkCountryIso("us");
		service.onHandleIntent(request.putExtra("phone number", "2025550123"));
		assertEquals("12025550123", sms.getLastSentTextMessageParams().getDestinationAddress());
	}

	@Test
	public void theFirstFixIsAnsweredOnceWithItsCoordinatesAndUploaded() throws Exception {
		StandInServer server = StandInServer.start(0);
		AppMainHandlers.State state = AppMainHandlers.addTo(server);
		// the address is set on first use; an earlier test's server may be in it
		ServerConfig.locateUrl = null;
		// the program keeps the first application it was given (one a process); each test has a new one
		java.lang.reflect.Field appContext = app.main.BkavApplication.class.getDeclaredField("appContext");
		appContext.setAccessible(true);
		appContext.set(null, app);
		try {
			prefs.edit().putString("HavePhoneNumber", "84900000001").commit();
			shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
			shadowOf(telephony).setSimOperator("45204");
			GsmCellLocation cell = new GsmCellLocation();
			cell.setLacAndCid(12010, 34567);
			shadowOf(telephony).setCellLocation(cell);
			LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
			shadowOf(locationManager).setLocationEnabled(true);
			shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

			Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class).putExtra("requestType", 1))
					.create().startCommand(0, 1);
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(21.0285123);
			fix.setLongitude(105.8542);
			fix.setAccuracy(12.5f);
			fix.setTime(System.currentTimeMillis());
			shadowOf(locationManager).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idle();

			ShadowSmsManager.TextSmsParams sms = AntiTheftJobsTest.runSendSmsService(app);
			assertEquals("84912345678", sms.getDestinationAddress());
			assertEquals("Latitude: 21.0285; Longitude: 105.854; Accuracy: 12.5; View location: "
					+ "http://maps.example/position.php?&x=21.0285123&y=105.8542&a=12.5", sms.getText());
			long until = System.currentTimeMillis() + 5000;
			while (System.currentTimeMillis() < until && !state.locations.containsKey("84900000001")) {
				Thread.sleep(50);
			}
			synchronized (state) {
				assertEquals("21.0285123;105.8542;12.5", state.locations.get("84900000001"));
			}

			// the cell fallback finds the request answered: no second reply
			shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(nextSmsRequest());
		} finally {
			server.stop();
		}
	}
}
