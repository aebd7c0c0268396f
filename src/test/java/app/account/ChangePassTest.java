package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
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
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class ChangePassTest {

	private static String hash(String password) {
		return AppUtils.md5(("<salt-prefix>" + password + "<salt-suffix>").getBytes());
	}

	private static ChangePassActivity change(String oldPassword, String newPassword) {
		ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.edittext_old_pass)).setText(oldPassword);
		((EditText) screen.findViewById(R.id.edittext_new_pass)).setText(newPassword);
		((EditText) screen.findViewById(R.id.edittext_new_pass_again)).setText(newPassword);
		screen.findViewById(R.id.button_ok).performClick();
		return screen;
	}

	@Test
	public void changingThePasswordStoresTheNewOneHereAndOnTheServer() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.setDeviceId(AccountTestSupport.DEVICE_ID);
			AccountTestSupport.registerOnServer(server, "0912345678", hash("old-word"), AccountTestSupport.DEVICE_ID);
			SharedPreferences prefs = AccountTestSupport.prefs();
			prefs.edit().putString("HavePhoneNumber", "0912345678").putString("MD5Pass", hash("old-word")).commit();

			ChangePassActivity screen = change("old-word", "new-word");
			AccountTestSupport.waitFor(() -> screen.isFinishing());
			assertEquals(hash("new-word"), prefs.getString("MD5Pass", ""));
			assertEquals(LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex],
					ShadowToast.getTextOfLatestToast());

			// the server took the new password: a second change from it goes through too
			ChangePassActivity again = change("new-word", "third-word");
			AccountTestSupport.waitFor(() -> again.isFinishing());
			assertEquals(hash("third-word"), prefs.getString("MD5Pass", ""));
		} finally {
			server.stop();
		}
	}
}
