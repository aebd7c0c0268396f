package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.main.BMSActivity;
import app.main.R;
import app.setup.GetPhoneNumber;
import bms.welcome.Welcome;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private static List<String> startedActivities(BMSActivity launcher) {
		List<String> names = new ArrayList<String>();
		Intent intent;
		while ((intent = shadowOf(launcher).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null) {
				names.add(intent.getComponent().getClassName());
			}
		}
		return names;
	}

	@Test
	public void continueAcceptsTheAgreementAndTheLauncherThenAsksForThePhoneNumber() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			ActivityController<BMSActivity> launcher = Robolectric.buildActivity(BMSActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
			List<String> first = startedActivities(launcher.get());
			assertTrue(first.toString(), first.contains(Welcome.class.getName()));

			Welcome welcome = Robolectric.buildActivity(Welcome.class, new Intent(launcher.get(), Welcome.class))
					.setup().get();
			welcome.findViewById(R.id.welcome_button).performClick();
			assertTrue(welcome.isFinishing());
			assertTrue(AccountTestSupport.prefs().getBoolean("welcome", false));

			launcher.pause().resume();
			List<String> after = startedActivities(launcher.get());
			assertTrue(after.toString(), after.contains(GetPhoneNumber.class.getName()));
			assertEquals(false, after.contains(Welcome.class.getName()));
		} finally {
			server.stop();
		}
	}
}
