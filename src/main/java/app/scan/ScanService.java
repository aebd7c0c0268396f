/*
 * Runs one scheduled virus scan per intent on the IntentService worker thread. It advances the
 * stored schedule time and resets the shared ScanState counters. It then scans installed packages
 * and each storage directory, records the result in the virus diary, posts a notification and
 * opens a report screen. The finally block hands control back to ScheduleScanReceiver, so the wake
 * lock taken when the alarm fired is released even on an early return or a runtime exception.
 */
package app.scan;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.io.File;
import java.io.IOException;

public class ScanService extends IntentService {
	long lastScheduleTime = 0;
	SharedPreferences preferences;

	public ScanService() {
		super("ScanService");
	}

	@Override
  protected void onHandleIntent(Intent workIntent) {
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Mode 3 means a 7-day interval (604,800,000 ms) and mode 2 a 1-day interval (86,400,000
		// ms). Any other value leaves the interval at 0, so the stored time does not move.
		int scheduleMode = preferences.getInt("SchedulerScan", 0);
		long scheduleInterval = 0;
		if (scheduleMode == 3) {
			scheduleInterval = 7 * 24 * 3600 * 1000;
		} else if (scheduleMode == 2) {
			scheduleInterval = 	24 * 3600 * 1000;
		} 
		lastScheduleTime = preferences.getLong("LastTimeScheduleVirusScan", 0);
		// The next due time is written before scanning, from the old stored value. For example,
		// mode 2 with 1,000 stored writes 86,401,000, while lastScheduleTime stays 1,000 and is
		// the time the diary entry records.
		preferences.edit().putLong("LastTimeScheduleVirusScan", lastScheduleTime + scheduleInterval).commit();
		
		  try {
	      // The counters and foundApps are static and shared, so they must be cleared before this
	      // run adds to them.
	      ScanState.scannedCount = 0;
	      ScanState.flaggedCount = 0;
	      ScanState.infectedCount = 0;
	      ScanState.foundApps.clear();
	      
	      Context context = getApplicationContext();
	      
	      String[] toScan = SDCardBroadcastReceiver.getStorageDirectories();
	      ScanState.scanInstalledPackages(context);
	      String sdcardStatus = Environment.getExternalStorageState();
	      if (Environment.MEDIA_MOUNTED.equals(sdcardStatus)) {
	        // One try wraps the whole loop, so an IOException in one directory skips every
	        // directory after it.
	        try {
	          for (String dir : toScan)
	            ScanFileUtils.scanDirectory(context, new File(dir));
	        } catch (IOException e) {
	          e.printStackTrace();
	        } 
	      }
	      if (VirusDiaryDb.getInstance(context) == null) {
	        return;
	      }
	      VirusDiaryDb.insertDiary(lastScheduleTime, 1, ScanState.foundApps.size(), ScanState.foundApps);
	      if (ScanState.infectedCount == 0) {
	        ScanController.showNotification(this, 
	        	   	  LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex], 
	        	          LocalizedStrings.phoneSafeTexts[BkavApplication.languageIndex]);
	      } else  {
	        ScanController.showNotification(this, 
	          LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex], 
	        	  LocalizedStrings.virusDetectedTexts[BkavApplication.languageIndex]);
	      }
	      Context appContext = getApplicationContext();
	      // Flagged items are subtracted here but not in the notification check above. With 3
	      // infected and 3 flagged, the notification reports a virus, yet the OK report opens.
	      if (ScanState.infectedCount - ScanState.flaggedCount > 0) {
	        String msg = LocalizedStrings.totalFilesScannedLabels[BkavApplication.languageIndex] + " " + Integer.toString(ScanState.scannedCount);
	        msg = msg + "\n" + LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " " + Integer.toString(ScanState.infectedCount);
	        msg = msg + "\n\n" + LocalizedStrings.malwareRemovePrompts[BkavApplication.languageIndex];
	        
	        AppUtils.notifyTitle = LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex];
	      	AppUtils.refreshNotification(appContext, ScanDiary.class);
	        Intent intent = new Intent(appContext, ScanGeneralReportContinue.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("general_report", msg);
	        intent.putExtra("manual_scan", 1);
	        appContext.startActivity(intent);
	      } else  {
	        String msg = LocalizedStrings.totalFilesScannedLabels[BkavApplication.languageIndex] + " " + Integer.toString(ScanState.scannedCount);
	        msg += "\n" + LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " " + Integer.toString(ScanState.infectedCount);
	        
	        AppUtils.notifyTitle = LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex];
	      	AppUtils.refreshNotification(appContext, ScanDiary.class);
	      	Intent intent = new Intent(appContext, ScanGeneralReportOK.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("general_report", msg);
	        appContext.startActivity(intent);
	      }
	      Thread t = new Thread(new VirusDiaryInitTask(this, context));
        t.start();
		  }catch(RuntimeException e){
			  e.printStackTrace();
			  AppUtils.log(e.getMessage());
		  }finally {
			// Runs on every exit path, including the early return when the diary database is
			// unavailable.
			ScheduleScanReceiver.startPendingService();
		}
		
	}
}
