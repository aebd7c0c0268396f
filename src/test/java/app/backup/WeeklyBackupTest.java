package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.AutoProtect;
import app.main.BMSActivity;
import app.main.R;

@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupTest {

	@Test
	public void weeklyAlarmBacksUpToTheCardAndMovesToNextWeek() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PhoneData phone = PhoneData.install();
		phone.addSms("0901111111", 1000L, "weekly note", 1);
		phone.addCall("0903333333", 3000L, 1, 65L);

		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		SdCardBackupTest.tick(activity, R.id.save_file_SD_checkbox, R.id.backupSMS_checkbox, R.id.backupCallLog_checkbox);
		((android.widget.CheckBox) activity.findViewById(R.id.backupContacts_checkbox)).setChecked(false);
		long before = System.currentTimeMillis();
		SdCardBackupTest.tick(activity, R.id.monthly_backup_checkbox);

		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertTrue(alarm.getTriggerAtMs() >= before && alarm.getTriggerAtMs() <= System.currentTimeMillis());
		assertEquals(7 * 24 * 3600 * 1000L, alarm.getIntervalMs());
		// the alarm goes off
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		Robolectric.buildService(BackupScheduleService.class, fired).create().startCommand(0, 1);
		Intent done = PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

		assertEquals("1", done.getStringExtra("number_sms"));
		assertEquals("1", done.getStringExtra("number_call"));
		File folder = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
		assertTrue(SdCardBackupTest.unpacked(new File(folder, "Mse.bkm")).contains("0901111111"));
		assertTrue(SdCardBackupTest.unpacked(new File(folder, "Clg.bkm")).startsWith("0903333333\n3000\n"));
		assertTrue(!new File(folder, "Cts.bkm").exists());
		long next = PreferenceManager.getDefaultSharedPreferences(activity).getLong("nextTimeAutoBackupWeekly", 0L);
		assertEquals(alarm.getTriggerAtMs() + 7 * 24 * 3600 * 1000L, next);
	}

	@Test
	public void afterARestartWithTheScreenLockOnTheProtectionServiceSetsTheWeeklyAlarmAgain() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowBuild.setModel("C6603");
		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		SdCardBackupTest.tick(activity, R.id.save_file_SD_checkbox, R.id.backupSMS_checkbox, R.id.monthly_backup_checkbox, R.id.screenlock);
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// the phone restarts: its alarms are gone, the process is new, and the boot broadcast starts
		// the protection service
		AutoProtect.appContext = null;
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			alarms.cancel(alarm.operation);
		}
		activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(AutoProtect.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(AutoProtect.class, started).create().startCommand(0, 1);

		boolean weekly = false;
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			weekly |= shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(BackupScheduleService.class.getName());
		}
		assertTrue(weekly);
	}
}
