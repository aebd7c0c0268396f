package bms.spam;

import static bms.spam.SpamTestSupport.startedApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.BkavApplication;
import app.main.ScanLogDatabase;

@RunWith(RobolectricTestRunner.class)
public class CallBlockingTest {

	@Test
	public void ringingCallFromBlacklistedNumberIsBlockedAndLogged() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "Spam", 2);
		database.close();
		BkavApplication.loadSmsNumbers(app);

		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		shadowOf(Looper.getMainLooper()).idle();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// a caller who is let through, and within two seconds the blacklisted one
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "0911000111");
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "0911000111");
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "0987654321");
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "0987654321");
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "0911000111");
		shadowOf(Looper.getMainLooper()).idle();

		SpamDiaryDatabase.getInstance().open();
		ArrayList<SpamRecord> diary = SpamDiaryDatabase.loadAll();
		assertEquals(1, diary.size());
		assertEquals(2, diary.get(0).type);
		assertEquals("0987654321", diary.get(0).number);
		database.open();
		Cursor log = database.queryReportSpam();
		int calls = 0;
		while (log.moveToNext()) {
			if (log.getInt(1) == 2 && "0987654321".equals(log.getString(4))) {
				calls++;
			}
		}
		log.close();
		database.close();
		assertEquals(1, calls);
	}
}
