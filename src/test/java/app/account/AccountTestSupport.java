package app.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.main.R;
import app.setup.LoginActivity;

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

	/** Registers the number with the password on the registration screen, as a new user does. */
	static void register(String number, String password) throws InterruptedException {
		setDeviceId(DEVICE_ID);
		prefs().edit().putString("HavePhoneNumber", number).commit();
		Account account = fillRegistration(password);
		waitFor(() -> account.isFinishing());
	}

	/** Fills both steps of the registration screen and sends it. */
	static Account fillRegistration(String password) {
		Account account = Robolectric.buildActivity(Account.class).setup().get();
		((EditText) account.findViewById(R.id.EditText03)).setText(password);
		((EditText) account.findViewById(R.id.EditText02)).setText(password);
		account.findViewById(R.id.ButtonNext1).performClick();
		((EditText) account.findViewById(R.id.EditText05)).setText("Tester");
		((EditText) account.findViewById(R.id.EditText04)).setText("tester@mail.example");
		((EditText) account.findViewById(R.id.editText_2phoneNumber)).setText("0987000111");
		account.findViewById(R.id.ButtonNext3).performClick();
		return account;
	}

	/** The number is on record for another phone: the login screen signs in on the server. */
	static LoginActivity signIn(String number, String password) {
		prefs().edit().clear().putString("HavePhoneNumber", number).putBoolean("account conflict", true).commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editText_pass)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		return login;
	}
}
