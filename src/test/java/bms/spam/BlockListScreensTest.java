package bms.spam;

import static bms.spam.SpamTestSupport.eventually;
import static bms.spam.SpamTestSupport.startedApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class BlockListScreensTest {

	@Test
	public void numberAddedOnTheMainScreenIsListedAndRemovedFromTheList() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			addAndRemove(app, Robolectric.buildActivity(BMSActivity.class).setup().get());
		} finally {
			server.stop();
		}
	}

	private static void addAndRemove(BkavApplication app, BMSActivity activity) throws Exception {
		((EditText) activity.findViewById(R.id.add_blacklist_editbox)).setText("0977888999");
		((CheckBox) activity.findViewById(R.id.blocksms_blacklist_checkbox)).setChecked(true);
		((CheckBox) activity.findViewById(R.id.blockcall_blacklist_checkbox)).setChecked(true);
		activity.findViewById(R.id.add_phone_blacklist_button).performClick();
		((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		assertTrue(database.isInBlacklist("0977888999", 3));
		database.close();
		assertTrue(eventually(() -> BkavApplication.isSmsNumber("977888999")));
		Button viewBlacklist = (Button) activity.findViewById(R.id.view_blacklist_button);
		assertTrue(viewBlacklist.getText().toString().endsWith("(1)"));

		// the list opened from the main screen shows the number, and a tap removes it
		viewBlacklist.performClick();
		ViewList list = Robolectric.buildActivity(ViewList.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.lstThreads);
		assertEquals("0977888999", ((SpamContact) rows.getAdapter().getItem(0)).number);
		shadowOf(rows).performItemClick(0);
		((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		database.open();
		assertFalse(database.isInBlacklist("0977888999", 3));
		database.close();
		assertEquals(0, rows.getAdapter().getCount());
		assertTrue(eventually(() -> !BkavApplication.isSmsNumber("977888999")));
	}

	@Test
	public void timeRulesScreenListsSwitchesOffAndDeletesRules() throws Exception {
		final BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addRule("Work", 0x1f, 480, 1020, 1);
		database.addRule("Night", 0x7f, 1320, 420, 2);
		database.close();

		TimeBlockRules rules = Robolectric.buildActivity(TimeBlockRules.class).setup().get();
		assertTrue(rules.rule1Text.getText().toString().contains("Work"));
		assertTrue(rules.rule2Text.getText().toString().contains("Night"));
		assertEquals(View.GONE, rules.rule3Layout.getVisibility());

		rules.rule2Checkbox.setChecked(false);
		assertTrue(eventually(() -> app.spamList != null && app.spamList.size() == 2));
		rules.rule1Text.performClick();
		((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.GONE, rules.rule1Layout.getVisibility());
		database.open();
		Cursor left = database.queryRules();
		assertTrue(left.moveToFirst());
		assertEquals("Night", left.getString(0));
		assertEquals(-2, left.getInt(4));
		assertEquals(1, left.getCount());
		left.close();
		database.close();
		// blocking follows the screen: only the switched-off rule is left in the application
		assertTrue(eventually(() -> app.spamList != null && app.spamList.size() == 1 && app.spamList.get(0).mRule == -2));
	}

	@Test
	public void aTimeRuleAddedOnTheMainScreenIsSavedOnceUnderItsName() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
			String[] shown = new String[2];
			for (int i = 0; i < shown.length; i++) {
				((RadioButton) activity.findViewById(R.id.chanSangNgay)).setChecked(true);
				((CheckBox) activity.findViewById(R.id.op1_t2_checkbox)).setChecked(true);
				((EditText) activity.findViewById(R.id.block_timename_edit)).setText("Night");
				activity.findViewById(R.id.add_time_rule_button).performClick();
				shown[i] = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			}
			assertEquals(LocalizedStrings.addedToRuleListMessages[BkavApplication.languageIndex], shown[0]);
			// the same name again is refused, and nothing says it was added
			assertEquals(LocalizedStrings.ruleNameExistsWarnings[BMSActivity.currentLanguageIndex], shown[1]);
			ScanLogDatabase database = new ScanLogDatabase(app);
			database.open();
			Cursor rules = database.queryRules();
			assertEquals(1, rules.getCount());
			rules.close();
			database.close();
		} finally {
			server.stop();
		}
	}
}
