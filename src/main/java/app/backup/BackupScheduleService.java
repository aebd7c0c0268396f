/*
 * Runs the weekly scheduled backup when its alarm fires. If the weekly preference is on, it moves
 * the stored next-run time forward one week and registers a repeating alarm aimed back at this
 * service. If external storage is mounted, it fills a BackupManager from preferences, makes sure
 * the backup directories exist and hands off to ScheduledBackupThread.
 */
package app.backup;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.scan.SDCardBroadcastReceiver;

import java.io.File;

public class BackupScheduleService extends IntentService
{
  public BackupScheduleService()
  {
    super("BackupScheduleService");
  }
  /**
   * Runs on the IntentService worker thread; if weekly_SMS_backup is false, nothing happens.
   */
  protected void onHandleIntent(Intent intent) {
    SharedPreferences sharedPrefsX = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    SharedPreferences.Editor editor = sharedPrefsX.edit();

    boolean weeklyBackup = sharedPrefsX.getBoolean("weekly_SMS_backup", false);
    if(weeklyBackup){
      long nextTime = sharedPrefsX.getLong("nextTimeAutoBackupWeekly", 0L);
      // 0 means no schedule is stored, so the alarm is not re-registered, but the backup below
      // still runs.
      if (nextTime != 0L) {
        // 604800000 = 7 × 24 × 3600 × 1000 milliseconds.
        nextTime += 604800000L;//a week;
        editor.putLong("nextTimeAutoBackupWeekly", nextTime);
        editor.commit();


        Intent intentX = new Intent(getApplicationContext(), BackupScheduleService.class);
        // The same request code and intent give a matching PendingIntent, so setRepeating replaces
        // the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intentX, 0);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(
                Context.ALARM_SERVICE);

          // Repeat the backup once a week
          alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, 604800000L,
                  pendingIntent);
      }
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        // Scheduled backups always save to the SD card; the completion screen reads this same
        // default-preferences key.
        editor.putBoolean("SaveFileInSDCARD", true);
        editor.commit();
        BackupManager bM = new BackupManager(getApplicationContext());
        if (bM.sharedPrefsX == null) {
          bM.sharedPrefsX = PreferenceManager.getDefaultSharedPreferences(BackupManager.appContext);
        }
        bM.sharedPrefsX = PreferenceManager.getDefaultSharedPreferences(BackupManager.appContext);
        bM.prefsEditor = bM.sharedPrefsX.edit();
        // Resets the counter to 0 on every scheduled run.
        bM.prefsEditor.putInt("MONTHLY_BACKUP_COUNTER", 0);
        bM.prefsEditor.commit();
        bM.sdCardPath = SDCardBroadcastReceiver.findSdCardWithBackup();
        // Plain concatenation, so any separator must come from sdCardPath or bkavDirectory.
        bM.backupPath = (bM.sdCardPath + bM.bkavDirectory);
        bM.backupContacts = bM.sharedPrefsX.getBoolean("backup_contact", false);
        bM.backupSms = bM.sharedPrefsX.getBoolean("backup_sms", false);
        bM.backupCallLog = bM.sharedPrefsX.getBoolean("backup_callog", false);
        bM.useServerCopy = bM.sharedPrefsX.getBoolean("backup_mergedata", true);

        // Storage state is checked again before the directories are created.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
          File bkavDir = new File(bM.backupPath);
          if (!bkavDir.exists()) {
            bkavDir.mkdirs();
          }
          // Each char is appended to the String on its left, giving backupPath + "BACKUP/".
          File backupDir = new File(bM.backupPath + 'B' + 'A' + 'C' + 'K' + 'U' + 'P' + '/');
          if (!backupDir.exists()) {
            backupDir.mkdirs();
          }
        }
        // All bM fields must be set before start; onHandleIntent returns without waiting for the
        // thread.
        Thread myScheduledBackupThread = new ScheduledBackupThread(bM);
        myScheduledBackupThread.start();
      }
    }
  }
}
