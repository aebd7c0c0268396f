package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.BkavApplication;
import app.main.ScanLogDatabase;
import bms.filebackup.SpamBackupRestore;

@RunWith(RobolectricTestRunner.class)
public class SpamSettingsBackupTest {

	static void awaitStartupTask() throws Exception {
		Method await = Class.forName("app.main.BkavApplicationTest").getDeclaredMethod("awaitStartupTask");
		await.setAccessible(true);
		await.invoke(null);
	}

	static String rows(Cursor cursor) {
		StringBuilder text = new StringBuilder();
		while (cursor.moveToNext()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				text.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? "," : ";");
			}
		}
		cursor.close();
		return text.toString();
	}

	@Test
	public void blackWhiteAndTimeListsSavedOnTheCardComeBackOnAFreshInstall() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BkavApplication app = (BkavApplication) RuntimeEnvironment.getApplication();
		awaitStartupTask();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		prefs.edit().putBoolean("wap_push", false).commit();
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "Spam", 3);
		database.addToBlacklist("0977000111", "Calls", 2);
		database.insertWhitelist("0911222333", "Mom", 1);
		database.addRule("Night", 0x7f, 1320, 420, 2);
		database.close();

		SpamBackupRestore.backupBlackList(app);
		SpamBackupRestore.backupWhiteList(app);
		SpamBackupRestore.backupTimeList(app);
		File config = new File(Environment.getExternalStorageDirectory(), "BKAV/Config");
		assertTrue(SdCardBackupTest.unpacked(new File(config, "bl.bmm")).startsWith("wappushnotset\n0987654321\nSpam\n3\n"));

		// a fresh install: the lists and settings are gone, the card keeps the files
		database.open();
		for (String table : new String[] { "blacklist", "whitelist", "timerules" }) {
			database.getWritableDatabase().delete(table, null, null);
		}
		database.close();
		prefs.edit().clear().commit();
		// a new process starts with no application context left from an earlier test
		Field context = BkavApplication.class.getDeclaredField("appContext");
		context.setAccessible(true);
		context.set(null, null);
		app.onCreate();
		awaitStartupTask();

		database.open();
		assertEquals("0987654321,Spam,3;0977000111,Calls,2;", rows(database.queryBlackList()));
		assertEquals("0911222333,Mom,1;", rows(database.queryWhiteList()));
		assertEquals("Night,127,1320,420,2;", rows(database.queryRules()));
		database.close();
		assertFalse(prefs.getBoolean("wap_push", true));
		assertEquals(2, prefs.getInt("number_blacklist", 0));
		assertEquals(1, prefs.getInt("number_whitelist", 0));
		assertEquals(1, prefs.getInt("numberrule", 0));
	}
}
