package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class AccountRegistrationTest {

	@Test
	public void registrationStoresTheAccountAndASecondOneOfTheSameNameIsRefused() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.setDeviceId(AccountTestSupport.DEVICE_ID);
			SharedPreferences prefs = AccountTestSupport.prefs();
			prefs.edit().putString("HavePhoneNumber", "0912345678").commit();

			Account first = AccountTestSupport.fillRegistration("s3cret-word");
			AccountTestSupport.waitFor(() -> first.isFinishing());
			assertTrue(prefs.getString("MD5Pass", "").length() > 0);
			assertEquals("0912345678", prefs.getString("HavePhoneNumber", ""));
			assertEquals("0987000111", prefs.getString("Have2PhoneNumber", ""));
			assertEquals("tester@mail.example", prefs.getString("BMISEmail", ""));
			assertTrue(prefs.getBoolean("USER_EXISTED_SUCCESS", false));

			// the same number registered again from a phone that keeps nothing yet
			prefs.edit().clear().putString("HavePhoneNumber", "0912345678").commit();
			Account.prefilledValue = null;
			Account second = AccountTestSupport.fillRegistration("other-word");
			AccountTestSupport.waitFor(() -> second.isFinishing());
			assertEquals(LocalizedStrings.accountValidMessages[BkavApplication.languageIndex],
					ShadowToast.getTextOfLatestToast());
			assertEquals("", prefs.getString("MD5Pass", ""));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aRegistrationTheServerNeverGotCanBeSentAgainFromTheHelpScreen() throws Exception {
		// a phone without telephony has no device id
		AccountTestSupport.setDeviceId(null);
		SharedPreferences prefs = AccountTestSupport.prefs();
		prefs.edit().putString("HavePhoneNumber", "0912345678").commit();
		StandInServer.start(0).stop(); // the server setting now names a closed port

		Account account = AccountTestSupport.fillRegistration("s3cret-word");
		AccountTestSupport.waitFor(() -> account.isFinishing());
		assertEquals("", prefs.getString("MD5Pass", ""));
		Intent help = shadowOf(account).getNextStartedActivity();
		assertEquals(RegAgainActivity.class.getName(), help.getComponent().getClassName());

		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			RegAgainActivity again = Robolectric.buildActivity(RegAgainActivity.class, help).setup().get();
			again.findViewById(R.id.check_again).performClick();
			AccountTestSupport.waitFor(() -> again.isFinishing());
			assertEquals(prefs.getString("REG_AGAIN_PASSWORD", "-"), prefs.getString("MD5Pass", ""));
			assertTrue(prefs.getString("MD5Pass", "").length() > 0);
			assertEquals("0987000111", prefs.getString("Have2PhoneNumber", ""));
			assertTrue(prefs.getBoolean("USER_EXISTED_SUCCESS", false));
		} finally {
			server.stop();
		}
	}

	@Test
	public void thePasswordStepTakesOnlyALongUncommonPasswordTypedTwice() throws Exception {
		Account account = Robolectric.buildActivity(Account.class).setup().get();
		String[][] refused = { { "", "", LocalizedStrings.enterPasswordHints[BkavApplication.languageIndex] },
				{ "abc12", "abc12", LocalizedStrings.passwordMinLengthMessages[BkavApplication.languageIndex] },
				{ "qwerty", "qwerty", LocalizedStrings.weakPasswordMessages[BkavApplication.languageIndex] },
				{ "s3cret-word", "", LocalizedStrings.reenterPasswordHints[BkavApplication.languageIndex] },
				{ "s3cret-word", "s3cret-w0rd", LocalizedStrings.passwordMismatchMessages[BkavApplication.languageIndex] } };
		for (String[] entry : refused) {
			((EditText) account.findViewById(R.id.EditText03)).setText(entry[0]);
			((EditText) account.findViewById(R.id.EditText02)).setText(entry[1]);
			account.findViewById(R.id.ButtonNext1).performClick();
			assertEquals(entry[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals(View.VISIBLE, account.findViewById(R.id.layout_password).getVisibility());
		}
		((EditText) account.findViewById(R.id.EditText02)).setText("s3cret-word");
		account.findViewById(R.id.ButtonNext1).performClick();
		assertEquals(View.GONE, account.findViewById(R.id.layout_password).getVisibility());
		assertEquals(View.VISIBLE, account.findViewById(R.id.layout_email).getVisibility());
	}
}
