package bms.spam;

import static bms.spam.SpamTestSupport.eventually;
import static bms.spam.SpamTestSupport.receiveSms;
import static bms.spam.SpamTestSupport.startedApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import bms.sms.AlertSMSOutGoingActivity;
import bms.sms.SmsUtils;

@RunWith(RobolectricTestRunner.class)
public class SmsBlockingTest {

	@Test
	public void smsFromBlacklistedSenderIsBlockedWhileWhitelistedSenderPasses() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "Spam", 3);
		database.addToBlacklist("0912345678", "Friend", 3);
		database.insertWhitelist("0912345678", "Friend", 0);
		database.close();
		BkavApplication.loadSmsNumbers(app);
		BkavApplication.loadContactNumbers(app);
		// the phone's messaging app, which gets each SMS after the blocker
		final List<String> delivered = new ArrayList<String>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				delivered.add(Telephony.Sms.Intents.getMessagesFromIntent(intent)[0].getOriginatingAddress());
			}
		}, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

		receiveSms(app, "0987654321", "Win a prize now");
		receiveSms(app, "0912345678", "See you at noon");

		SpamDiaryDatabase.getInstance().open();
		ArrayList<SpamRecord> diary = SpamDiaryDatabase.loadAll();
		assertEquals(1, diary.size());
		assertEquals("0987654321", diary.get(0).number);
		assertEquals("Win a prize now", diary.get(0).content);
		assertEquals(Arrays.asList("0912345678"), delivered);
		// a copy the messaging app stored anyway is removed from the SMS store
		final ShadowContentResolver store = shadowOf(app.getContentResolver());
		assertTrue(eventually(() -> {
			for (ShadowContentResolver.DeleteStatement delete : store.getDeleteStatements()) {
				if (Arrays.asList(delete.getSelectionArgs()).contains("Win a prize now")) {
					return true;
				}
			}
			return false;
		}));
	}

	@Test
	public void timeRuleKeepsSmsInPrivateDiaryAndCountsItWhenTheRuleEnds() throws Exception {
		final BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addRule("All day", 0x7f, 0, 23 * 60 + 59, 3);
		database.close();
		app.loadSpamList(app);

		receiveSms(app, "0933444555", "Call me back");

		SpamDiaryDatabase2.getInstance().openDatabase();
		ArrayList<SpamRecord> privateDiary = SpamDiaryDatabase2.loadEntries(0, 10);
		assertEquals(1, privateDiary.size());
		assertEquals("Call me back", privateDiary.get(0).content);
		// the message itself is kept in the inbox
		ContentValues inbox = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals("0933444555", inbox.getAsString("address"));
		assertTrue(eventually(() -> PreferenceManager.getDefaultSharedPreferences(app).getInt("numberOfPrivateSMSBlocked", 0) == 1));

		// the alarm at the end of the rule shows what it held back
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			Intent fired = shadowOf(alarm.operation).getSavedIntent();
			if (fired.getComponent().getClassName().equals(NotifyPrivateAlarmReceiver.class.getName())) {
				new NotifyPrivateAlarmReceiver().onReceive(app, fired);
			}
		}
		Intent notice = shadowOf(app).getNextStartedActivity();
		NotifyPrivateBlockedActivity summary = Robolectric.buildActivity(NotifyPrivateBlockedActivity.class, notice).setup().get();
		assertTrue(summary.detailView.getText().toString().contains("All day"));
		assertTrue(summary.detailView.getText().toString().endsWith(LocalizedStrings.smsCountLabels[0] + 1));
	}

	@Test
	public void smsClassFollowsBlacklistTypesPrefixesWordsAndWhitelist() throws Exception {
		BkavApplication app = startedApplication(RuntimeEnvironment.getApplication());
		ScanLogDatabase database = new ScanLogDatabase(app);
		database.open();
		database.addToBlacklist("0987654321", "", 3);
		database.addToBlacklist("0911222333", "SMS only", 1);
		database.addToBlacklist("0922333444", "Calls only", 2);
		database.addToBlacklist("1900", "Premium", 3);
		database.insertBlockedWord("lottery");
		database.insertWhitelist("0933444555", "Friend", 0);
		database.close();
		BkavApplication.loadSmsNumbers(app);
		BkavApplication.loadContactNumbers(app);
		app.loadShortPrefixes(app);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("except_block_contact", false).commit();

		assertEquals(0, SmsUtils.classifySms(app, "0987654321", "Hello"));
		assertEquals(0, SmsUtils.classifySms(app, "0911222333", "Hello"));
		assertEquals(-1, SmsUtils.classifySms(app, "0922333444", "Hello"));
		assertEquals(-1, SmsUtils.classifySms(app, "54321", "Hello"));
		assertEquals(1, SmsUtils.classifySms(app, "19001234", "Hello"));
		assertEquals(2, SmsUtils.classifySms(app, "0944555666", "You won the LOTTERY"));
		assertEquals(-1, SmsUtils.classifySms(app, "0933444555", "You won the lottery"));
		assertEquals(-1, SmsUtils.classifySms(app, "0944555666", "Hello"));
	}

	@Test
	public void theOutgoingSmsAlertOpensInANewProcessBeforeAnyMessageIsSet() {
		AlertSMSOutGoingActivity.message = null;
		AlertSMSOutGoingActivity alert = Robolectric.buildActivity(AlertSMSOutGoingActivity.class).setup().get();
		assertEquals("", ((TextView) alert.findViewById(R.id.content)).getText().toString());
	}
}
