package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanLogDatabaseTest {
	private ScanLogDatabase database;

	@Before
	public void open() {
		database = new ScanLogDatabase(RuntimeEnvironment.getApplication());
		database.open();
	}

	@After
	public void close() {
		database.close();
	}

	@Test
	public void timeRulesKeepUniqueNamesAndAreDeletedByName() {
		assertTrue(database.addRule("Night", 0x7f, 1320, 420, 2) != -1L);
		assertEquals(-1L, database.addRule("Night", 1, 0, 60, 1));
		assertEquals(1, database.updateRuleType("Night", -2));

		Cursor rules = database.queryRules();
		assertTrue(rules.moveToFirst());
		assertEquals("Night", rules.getString(0));
		assertEquals(0x7f, rules.getInt(1));
		assertEquals(1320, rules.getInt(2));
		assertEquals(420, rules.getInt(3));
		assertEquals(-2, rules.getInt(4));
		assertEquals(1, rules.getCount());
		rules.close();

		assertTrue(database.hasNumber("Night"));
		assertFalse(database.hasNumber("Night"));
	}

	@Test
	public void listsAnswerAddedOnceFoundAndRemoved() {
		assertEquals(99L, database.insertWhitelist("0912000111", "Mum", 0));
		assertEquals(-1L, database.insertWhitelist("0912000111", "Mum", 0));
		assertTrue(database.isInWhitelist("0912000111"));
		assertTrue(database.removeWhitelistNumber("0912000111"));
		assertFalse(database.isInWhitelist("0912000111"));

		assertEquals(99L, database.addToBlacklist("19001234", "Ads", 2));
		assertTrue(database.isInBlacklist("19001234", 2));
		assertFalse(database.isInBlacklist("19001234", 1));

		assertEquals(99L, database.insertBlockedWord("lottery"));
		assertEquals(-1L, database.insertBlockedWord("lottery"));
		assertTrue(database.removeContent("lottery"));
		assertFalse(database.hasContentEntry("lottery"));
	}

	@Test
	public void reportLogKeepsEntriesUntilDeleted() {
		database.insertLog(1, 7, 1234L, "0987654321");
		Cursor log = database.queryReportSpam();
		assertTrue(log.moveToFirst());
		int id = log.getInt(0);
		assertEquals(1, log.getInt(1));
		assertEquals(1234L, log.getLong(3));
		assertEquals("0987654321", log.getString(4));
		log.close();

		database.deleteReportLog(id);
		log = database.queryReportSpam();
		assertEquals(0, log.getCount());
		log.close();
	}
}
