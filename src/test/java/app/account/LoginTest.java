package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.setup.LoginActivity;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** The number is on record for another phone: the login screen signs in on the server. */
	private static LoginActivity signIn(String number, String password) {
		AccountTestSupport.prefs().edit().clear().putString("HavePhoneNumber", number)
				.putBoolean("account conflict", true).commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(View.VISIBLE, login.findViewById(R.id.conflict_notify).getVisibility());
		((EditText) login.findViewById(R.id.editText_pass)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		return login;
	}

	@Test
	public void signInWithARegisteredAccountSucceedsAndAnUnknownOneFails() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.setDeviceId(AccountTestSupport.DEVICE_ID);
			AccountTestSupport.registerOnServer(server, "0912345678", "abcdef0123", AccountTestSupport.DEVICE_ID);
			SharedPreferences prefs = AccountTestSupport.prefs();

			signIn("0912345678", "s3cret-word");
			AccountTestSupport.waitFor(() -> prefs.getBoolean("USER_EXISTED_SUCCESS", false));
			assertEquals(1, prefs.getInt("LoginOk", 0));
			assertFalse(prefs.getBoolean("account conflict", true));
			assertTrue(prefs.getString("MD5Pass", "").length() > 0);
			assertEquals("t@mail.example", prefs.getString("BMISEmail", ""));
			assertTrue(ShadowToast.showedToast(LocalizedStrings.loginSuccessMessages[BkavApplication.languageIndex]));

			LoginActivity unknown = signIn("0911111111", "s3cret-word");
			AccountTestSupport.waitFor(() -> ShadowToast.showedToast(
					LocalizedStrings.failedMessages[BkavApplication.languageIndex]));
			assertEquals(0, prefs.getInt("LoginOk", 0));
			assertEquals("", prefs.getString("MD5Pass", ""));
			assertFalse(unknown.isFinishing());
		} finally {
			server.stop();
		}
	}

	@Test
	public void theAppPasswordGateOpensOnlyForTheStoredPassword() throws Exception {
		SharedPreferences prefs = AccountTestSupport.prefs();
		// the hash form the login screen keeps after a password reset
		prefs.edit().putString("HavePhoneNumber", "0912345678")
				.putString("MD5Pass", AppUtils.md5("SALT_PREFIX483920SALT_SUFFIX".getBytes())).commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText field = (EditText) login.findViewById(R.id.editText_pass);

		field.setText("483921");
		login.findViewById(R.id.button_login).performClick();
		assertEquals(LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex], ShadowToast.getTextOfLatestToast());
		assertEquals("", field.getText().toString());
		assertFalse(login.isFinishing());

		field.setText("483920");
		login.findViewById(R.id.button_login).performClick();
		assertEquals(1, prefs.getInt("LoginOk", 0));
		assertTrue(login.isFinishing());
	}
}
