package app.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/** Small helpers shared by the account, setup and licence tests. */
final class AccountTestSupport {
	static final String DEVICE_ID = "356938035643809";

	private AccountTestSupport() {
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Gives the phone a device id (the server requests carry it). */
	static void setDeviceId(String id) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** An account the server already holds, registered as the program's form does. */
	static void registerOnServer(StandInServer server, String name, String passwordHash, String imei)
			throws Exception {
		String body = "username=" + name + "&customer_name=Tester&email=" + URLEncoder.encode("t@mail.example", "utf-8")
				+ "&password=" + passwordHash + "&repassword=" + passwordHash + "&emei=0987000111&phone="
				+ "&deviceImei=" + imei + "&keysetup=&model=x&number_sim=";
		HttpURLConnection connection = (HttpURLConnection) new URL(server.url()).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes("utf-8"));
		}
		if (connection.getResponseCode() != 200) {
			fail("server refused the registration");
		}
		connection.getInputStream().close();
	}
}
