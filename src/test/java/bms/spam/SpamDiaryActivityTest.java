package bms.spam;

import static bms.spam.SpamTestSupport.receiveSms;
import static bms.spam.SpamTestSupport.startedApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import app.main.BkavApplication;
import app.main.R;
import app.main.ScanLogDatabase;

@RunWith(RobolectricTestRunner.class)
public class SpamDiaryActivityTest {

	@Test
	public void diaryShowsBlockedSmsAndRestoresItToTheInbox() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "Spam", 3);
		database.close();
		BkavApplication.loadSmsNumbers(app);
		receiveSms(app, "0987654321", "Cheap loans today");

		SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
		ListView list = (ListView) diary.findViewById(R.id.spamDiaryListView);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("0987654321", ((TextView) row.findViewById(R.id.toptext)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.bottomtext)).getText().toString().endsWith("\nCheap loans today"));

		shadowOf(list).performItemClick(0);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
		ShadowContentResolver.InsertStatement restored = inserts.get(inserts.size() - 1);
		assertEquals("content://sms/inbox", restored.getUri().toString());
		ContentValues message = restored.getContentValues();
		assertEquals("0987654321", message.getAsString("address"));
		assertEquals("Cheap loans today", message.getAsString("body"));
		assertEquals(0, diary.diaryAdapter.getCount());
		assertEquals(0, SpamDiaryDatabase.count());
	}

	@Test
	public void thePrivateDiaryTakesTheSameMessageOnlyOnceWithinFiveSecondsOfItsLatestEntry() throws Exception {
		startedApplication(RuntimeEnvironment.getApplication());
		SpamDiaryDatabase2 diary = SpamDiaryDatabase2.getInstance();
		diary.openDatabase();
		long now = System.currentTimeMillis();
		// the same private message a minute ago and a second ago, and once more now
		assertTrue(diary.insertEntry(privateMessage(now - 60000)) > -1);
		assertTrue(diary.insertEntry(privateMessage(now - 1000)) > -1);
		assertEquals(-1, diary.insertEntry(privateMessage(now)));
	}

	private static SpamRecord privateMessage(long time) {
		SpamRecordBuilder message = new SpamRecordBuilder(1, "0911222444", time);
		message.encodedContent = "b@s3TWVldCBhdCA4";
		message.flag = 9;
		return message.build();
	}
}
