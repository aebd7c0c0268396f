package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BkavApplicationTest {

	/** Waits until the application's start-up task (AppInitTask, on its own thread) has ended. */
	static void awaitStartupTask() throws InterruptedException {
		Thread.sleep(50);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (frame.getClassName().equals(AppInitTask.class.getName())) {
					thread.join(20000);
					break;
				}
			}
		}
	}

	@Test
	public void startsFromTheManifestAndLoadsBlacklistedNumbersFromTheDatabase() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof BkavApplication);
		awaitStartupTask();

		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "Spam", 3);
		database.addToBlacklist("0911222333", "Only SMS", 1);
		database.close();
		BkavApplication.loadSmsNumbers(app);

		assertTrue(BkavApplication.isSmsNumber("0987654321"));
		assertFalse(BkavApplication.isSmsNumber("0911222333"));
	}

	@Test
	public void timeRulesMatchTheCurrentDayAndWindow() throws Exception {
		BkavApplication app = (BkavApplication) RuntimeEnvironment.getApplication();
		awaitStartupTask();
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addRule("Work", 0x1f, 480, 1020, 1);
		database.close();
		app.loadSpamList(app);
		assertEquals("Work", app.spamList.get(0).mName);

		Calendar now = Calendar.getInstance();
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// Monday is bit 0 ... Sunday bit 6
		int today = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7);
		int otherDays = 0x7f & ~today;

		assertTrue(app.isWithinSchedule(today, minute - 1, minute + 1, 1));
		assertFalse(app.isWithinSchedule(otherDays, minute - 1, minute + 1, 1));
		assertFalse(app.isWithinSchedule(today, minute + 1, minute + 2, 1));
		// a rule that runs over midnight starts today and ends tomorrow
		assertTrue(app.isWithinSchedule(today, minute - 1, 0, 2));
		// and on a rule for every day, its window from yesterday is still on before today's start
		assertTrue(app.isWithinSchedule(0x7f, minute + 1, minute + 1, 2));
	}
}
