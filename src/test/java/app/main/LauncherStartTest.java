package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bms.welcome.Welcome;

import stubserver.StandInServer;
import stubserver.TestServers;

/**
 * Starts the launcher activity as the system does, with the stand-in server running, and prints
 * what the first screen shows. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

	static void collectText(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectText(group.getChildAt(i), out);
			}
		}
	}

	@Test
	public void launcherShowsTheMainScreen() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("backups").toFile());
		try {
			BMSActivity activity = Robolectric.buildActivity(BMSActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
			StringBuilder screen = new StringBuilder();
			collectText(activity.getWindow().getDecorView(), screen);
			Intent next = shadowOf(activity).getNextStartedActivity();
			System.out.println("=== " + activity.getClass().getName() + " shows:\n" + screen);
			// on the first start the launcher opens the licence agreement over itself
			assertEquals(Welcome.class.getName(), next.getComponent().getClassName());
			Welcome welcome = Robolectric.buildActivity(Welcome.class, next).setup().get();
			screen.setLength(0);
			collectText(welcome.getWindow().getDecorView(), screen);
			System.out.println("=== and opens " + Welcome.class.getName() + ", which shows:\n" + screen);
			assertTrue(screen.length() > 0);
		} finally {
			server.stop();
		}
	}
}
