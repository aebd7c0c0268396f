package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class ChangePassTest {

	private static ChangePassActivity change(String oldPassword, String newPassword) {
		ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.edittext_old_pass)).setText(oldPassword);
		((EditText) screen.findViewById(R.id.edittext_new_pass)).setText(newPassword);
		((EditText) screen.findViewById(R.id.edittext_new_pass_again)).setText(newPassword);
		screen.findViewById(R.id.button_ok).performClick();
		return screen;
	}

	@Test
	public void theRegisteredPasswordChangesHereAndOnTheServerAndTheNewOneSignsIn() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.register("0912345678", "s3cret-word");
			SharedPreferences prefs = AccountTestSupport.prefs();

			assertFalse(change("s3cret-w0rd", "new-word1").isFinishing());
			assertEquals(LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex], ShadowToast.getTextOfLatestToast());

			ChangePassActivity screen = change("s3cret-word", "new-word1");
			AccountTestSupport.waitFor(() -> screen.isFinishing());
			assertEquals(LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex],
					ShadowToast.getTextOfLatestToast());
			String changed = prefs.getString("MD5Pass", "");

			AccountTestSupport.signIn("0912345678", "new-word1");
			AccountTestSupport.waitFor(() -> prefs.getBoolean("USER_EXISTED_SUCCESS", false));
			assertEquals(1, prefs.getInt("LoginOk", 0));
			assertEquals(changed, prefs.getString("MD5Pass", ""));
		} finally {
			server.stop();
		}
	}
}
