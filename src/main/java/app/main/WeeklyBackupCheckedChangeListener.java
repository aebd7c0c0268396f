/*
 * Turns the periodic backup alarm on or off as the backup checkbox changes. The new state is
 * stored under "weekly_SMS_backup" first. When turned on, it needs at least one storage location
 * and at least one content type; if either is missing, it shows an error, stores false and unticks
 * the box. With both present, it schedules a repeating RTC_WAKEUP alarm that starts
 * BackupScheduleService, but only once the stored next-backup time has passed. Turning it off
 * cancels the alarm and resets that stored time to 0.
 */
package app.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.backup.BackupScheduleService;

final class WeeklyBackupCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final BMSActivity activity;

	private WeeklyBackupCheckedChangeListener(final BMSActivity activity) {
		this.activity = activity;
	}

	WeeklyBackupCheckedChangeListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton,
			final boolean isChecked) {
		final Intent intent = new Intent(
				activity.getApplicationContext(),
				BackupScheduleService.class);
		// With request code 0 and flags 0, getService returns a matching PendingIntent on every
		// call, so the cancel calls below find the alarm set by an earlier change.
		final PendingIntent pendingintent = PendingIntent.getService(
				activity.getApplicationContext(),
				0, intent, 0);
		final AlarmManager alarmmanager = (AlarmManager) activity.getApplicationContext()
				.getSystemService(Context.ALARM_SERVICE);
		activity.prefsEditor.putBoolean("weekly_SMS_backup", isChecked);
		activity.prefsEditor.commit();
		if (isChecked) {
			// prefs is reloaded from the default preferences if missing, because the checks below
			// read it.
			if (activity.prefs == null) {
				activity.prefs = PreferenceManager
						.getDefaultSharedPreferences(activity.getApplicationContext());
			}
			// The location check runs before the content check, so only the first missing choice
			// is reported.
			if (!activity.prefs.getBoolean("SaveFileInSDCARD", false)
					&& !activity.prefs.getBoolean("SaveFileInServer", false)) {
				activity.showErrorDialog(LocalizedStrings.selectBackupLocationErrors[BMSActivity.currentLanguageIndex]);
				activity.prefsEditor.putBoolean("weekly_SMS_backup", false);
				activity.prefsEditor.commit();
				activity.monthlyBackupCheckBox
						.setChecked(false);
			} else if (!activity.prefs.getBoolean("backup_contact", false)
					&& !activity.prefs.getBoolean("backup_sms", false)
					&& !activity.prefs.getBoolean("backup_callog", false)) {
				activity.showErrorDialog(LocalizedStrings.selectBackupContentErrors[BMSActivity.currentLanguageIndex]);
				activity.prefsEditor.putBoolean("weekly_SMS_backup", false);
				activity.prefsEditor.commit();
				activity.monthlyBackupCheckBox
						.setChecked(false);
			} else {
				final long nextBackupTime = activity.prefs
						.getLong("nextTimeAutoBackupWeekly", 0L);
				// The alarm is reset only when the stored time is in the past. After turning off,
				// the stored 0 always qualifies, so ticking the box again reschedules the alarm.
				if (System.currentTimeMillis() > nextBackupTime) {
					AppUtils.log("ALARM: Resetting backup weekly");
					final long now = System.currentTimeMillis();
					if (alarmmanager != null) {
						// Cancelling first replaces any earlier alarm. The interval 0x240c8400 ms
						// equals 604800000 ms (seven days), and the first run fires immediately.
						alarmmanager.cancel(pendingintent);
						// repeats once a week
						alarmmanager.setRepeating(AlarmManager.RTC_WAKEUP, now, 0x240c8400L, pendingintent);
					}
					// Records the alarm's start time, which the check above compares against on
					// the next change; this uses a fresh editor rather than prefsEditor.
					activity.prefs.edit()
							.putLong("nextTimeAutoBackupWeekly", now).commit();
				}
			}
		} else {
			AppUtils.log("ALARM:Check change to NO");
			// Turning off cancels the same PendingIntent that the on branch scheduled.
			alarmmanager.cancel(pendingintent);
			activity.prefsEditor.putLong(
					"nextTimeAutoBackupWeekly", 0L);
			activity.prefsEditor.commit();
		}
	}
}
