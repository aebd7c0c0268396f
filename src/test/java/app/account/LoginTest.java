package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.setup.LoginActivity;
import bms.antitheft.SendSMSService;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private static LoginActivity typeOnGate(String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editText_pass)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		return login;
	}

	@Test
	public void theRegisteredPasswordOpensTheAppPasswordGateAndAWrongOneDoesNot() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.register("0912345678", "s3cret-word");
			SharedPreferences prefs = AccountTestSupport.prefs();
			// the gate the registration was made from closes by itself once
			assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());

			LoginActivity wrong = typeOnGate("s3cret-w0rd");
			assertEquals(LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex], ShadowToast.getTextOfLatestToast());
			assertEquals("", ((EditText) wrong.findViewById(R.id.editText_pass)).getText().toString());
			assertFalse(wrong.isFinishing());

			assertTrue(typeOnGate("s3cret-word").isFinishing());
			assertEquals(1, prefs.getInt("LoginOk", 0));
		} finally {
			server.stop();
		}
	}

	@Test
	public void signInOnTheServerTakesOnlyTheRegisteredPassword() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.register("0912345678", "s3cret-word");
			SharedPreferences prefs = AccountTestSupport.prefs();
			String registered = prefs.getString("MD5Pass", "");

			LoginActivity wrong = AccountTestSupport.signIn("0912345678", "s3cret-w0rd");
			AccountTestSupport.waitFor(() -> ShadowToast.showedToast(
					LocalizedStrings.failedMessages[BkavApplication.languageIndex]));
			assertEquals(0, prefs.getInt("LoginOk", 0));
			assertEquals("", prefs.getString("MD5Pass", ""));
			assertFalse(wrong.isFinishing());

			// a phone without telephony, with no device id, signs in as well
			AccountTestSupport.setDeviceId(null);
			AccountTestSupport.signIn("0912345678", "s3cret-word");
			AccountTestSupport.waitFor(() -> prefs.getBoolean("USER_EXISTED_SUCCESS", false));
			assertEquals(1, prefs.getInt("LoginOk", 0));
			assertEquals(registered, prefs.getString("MD5Pass", ""));
			assertEquals("tester@mail.example", prefs.getString("BMISEmail", ""));
			assertTrue(ShadowToast.showedToast(LocalizedStrings.loginSuccessMessages[BkavApplication.languageIndex]));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aResetPasswordIsTextedToTheTrustedPhoneAndThenOpensTheGateAndTheServer() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.register("0912345678", "s3cret-word");
			SharedPreferences prefs = AccountTestSupport.prefs();

			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			login.findViewById(R.id.button_forgot).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			((CheckBox) dialog.findViewById(R.id.checkbox_phone)).setChecked(true);
			dialog.findViewById(R.id.change_pass_button).performClick();
			String registered = prefs.getString("MD5Pass", "");
			AccountTestSupport.waitFor(() -> !registered.equals(prefs.getString("MD5Pass", "")));
			Intent sms;
			do {
				sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			} while (!sms.getComponent().getClassName().equals(SendSMSService.class.getName()));
			assertEquals("0987000111", sms.getStringExtra("phone number"));
			String subject = LocalizedStrings.newPasswordMailSubjects[BkavApplication.languageIndex];
			String code = sms.getStringExtra("content").substring(subject.length());

			assertTrue(typeOnGate(code).isFinishing());
			assertEquals(1, prefs.getInt("LoginOk", 0));
			AccountTestSupport.signIn("0912345678", code);
			AccountTestSupport.waitFor(() -> prefs.getBoolean("USER_EXISTED_SUCCESS", false));
			assertEquals(1, prefs.getInt("LoginOk", 0));
		} finally {
			server.stop();
		}
	}

	@Test
	public void theMainScreensAntiTheftTabOpensForTheRegisteredPasswordOnly() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.register("0912345678", "s3cret-word");
			SharedPreferences prefs = AccountTestSupport.prefs();
			BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
			main.findViewById(R.id.antithief_layout_main).performClick();
			EditText field = (EditText) main.findViewById(R.id.antithief_login_edittext);

			field.setText("s3cret-w0rd");
			main.findViewById(R.id.antithief_login_button).performClick();
			AccountTestSupport.waitFor(() -> ShadowToast.showedToast(
					LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex]));
			assertEquals(0, prefs.getInt("LoginOk", 0));

			// with the server gone, the check ends with the connection error instead of waiting on
			server.stop();
			main.findViewById(R.id.antithief_login_button).performClick();
			AccountTestSupport.waitFor(() -> ShadowToast.showedToast(
					LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]));

			field.setText("s3cret-word");
			main.findViewById(R.id.antithief_login_button).performClick();
			assertEquals(1, prefs.getInt("LoginOk", 0));
			assertEquals(View.GONE, main.findViewById(R.id.antithief_layout_login).getVisibility());
		} finally {
			server.stop();
		}
	}
}
