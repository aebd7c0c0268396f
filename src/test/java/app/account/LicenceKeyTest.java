package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.main.BkavApplication;
import app.main.KeyRequestActivity;
import app.main.LocalizedStrings;
import app.main.R;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class LicenceKeyTest {

	@Test
	public void aKeyIsRefusedAsInvalidAndTheLicenceStaysAsItWas() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			AccountTestSupport.setDeviceId(AccountTestSupport.DEVICE_ID);
			SharedPreferences prefs = AccountTestSupport.prefs();
			long dateEnd = System.currentTimeMillis() - 86400000L;
			prefs.edit().putString("HavePhoneNumber", "0912345678").putLong("date_end", dateEnd)
					.putBoolean("experied", true).commit();

			KeyRequestActivity screen = Robolectric.buildActivity(KeyRequestActivity.class).setup().get();
			((EditText) screen.findViewById(R.id.key1)).setText("ABCD");
			((EditText) screen.findViewById(R.id.key2)).setText("EFGH");
			((EditText) screen.findViewById(R.id.key3)).setText("JKLM");
			screen.findViewById(R.id.ok_button).performClick();

			// the progress dialog shows first; the server's answer comes in a dialog of its own
			AccountTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex],
					shadowOf(alert).getMessage().toString());
			assertTrue(prefs.getBoolean("experied", false));
			assertFalse(prefs.getBoolean("active", false));
			assertEquals(dateEnd, prefs.getLong("date_end", 0));
			assertFalse(screen.isFinishing());
			assertNull(shadowOf(screen).getNextStartedActivity());
		} finally {
			server.stop();
		}
	}
}
