/*
 * Receives the completion message from ScanWorker on the handler's thread and turns it into the
 * result screen, a report activity, a reminder alarm, a diary entry and a status notification. It
 * holds the controller weakly and reads the controller's static views and the ScanState counters,
 * which are final by the time the message arrives.
 */
package app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.lang.ref.WeakReference;
import java.util.Calendar;

final class ScanHandler extends Handler
{
	/**
	 * Held weakly, so a pending message does not keep the controller alive; handleMessage does
	 * nothing once the controller is collected.
	 */
	private final WeakReference owner;

	public ScanHandler(ScanController outer)
	{
		owner = new WeakReference(outer);
	}

	@Override
	public final void handleMessage(Message msg)
	{				
		ScanController outerObj = (ScanController)owner.get();
		if (outerObj == null) return;		
		Bundle msgBundle;
		String generalReport;
		try
		{
			msgBundle = msg.getData();
			int index = msgBundle.getInt("data");		
			// Every message switches to the result layout, whatever its data value; only data 0
			// produces a report.
			ScanController.progressLayout.setVisibility(View.GONE);
			ScanController.resultLayout.setVisibility(View.VISIBLE);
			ScanController.extraLayout.setVisibility(View.GONE);
			ScanController.optionRadio.setChecked(false);
			switch(index)
			{
			case 0:
				outerObj.actionButton.setText(LocalizedStrings.scanLabel[BkavApplication.languageIndex]);
				// If detections exceed the flagged count, the continue screen opens with a removal
				// prompt and manual_scan set to 1; otherwise the OK screen opens. For example, 3
				// infected and 3 flagged goes to the OK screen.
				if(ScanState.infectedCount - ScanState.flaggedCount > 0)
				{
					generalReport = LocalizedStrings.totalFilesScannedLabels[BkavApplication.languageIndex] + " " 
								 + Integer.toString(ScanState.scannedCount);
					generalReport = generalReport + "\n" 
								 + LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " " 
								 + Integer.toString(ScanState.infectedCount);
					generalReport = generalReport + "\n\n" + LocalizedStrings.malwareRemovePrompts[BkavApplication.languageIndex];
					AppUtils.notifyTitle = LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex];
					AppUtils.refreshNotification(ScanController.appContext, ScanDiary.class); 
					Intent scanIntent = null;
					// Raising the level to at least 2 before the scheduleReminder call below means
					// the alarm is set after every report of this kind.
					if(ScanController.reminderLevel < 2)ScanController.reminderLevel = 2;
					scanIntent = new Intent(ScanController.appContext.getApplicationContext(), ScanGeneralReportContinue.class);
					scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);	
					scanIntent.putExtra("general_report", generalReport);
					scanIntent.putExtra("manual_scan", 1);
					ScanController.appContext.getApplicationContext().startActivity(scanIntent);		
				}
				else
				{
					generalReport = LocalizedStrings.totalFilesScannedLabels[BkavApplication.languageIndex] + " " + Integer.toString(ScanState.scannedCount);
					generalReport = generalReport + "\n" + LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " " 
									+ Integer.toString(ScanState.infectedCount);
					AppUtils.notifyTitle = LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex];
					AppUtils.refreshNotification(ScanController.appContext, ScanDiary.class); 
					Intent scanIntent = null;
					if(ScanController.reminderLevel < 2) ScanController.reminderLevel = 2;
					scanIntent = new Intent(ScanController.appContext.getApplicationContext(), ScanGeneralReportOK.class);
					scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);	
					scanIntent.putExtra("general_report", generalReport);			
					ScanController.appContext.getApplicationContext().startActivity(scanIntent);						
				}
				ScanController.scheduleReminder(ScanController.appContext);		
				// Each path inserts one diary row of type 2 with the detection count and the whole
				// foundApps list.
				if(ScanController.prefs!= null && ScanController.prefs.getBoolean("experied", false) && !ScanController.prefs.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)){
					// Without a diary database, this break also skips the completion notification
					// below.
					if(VirusDiaryDb.getInstance(ScanController.appContext)==null) break;
					if(ScanState.foundApps.size()>3) {
						for(int j=0;j<= (ScanState.foundApps.size()-1)/2;j++) {
							DetailRecord detailRecord = (DetailRecord) ScanState.foundApps.get(j);
							detailRecord.name = detailRecord.name;
						}
						VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 2,ScanState.foundApps.size(),ScanState.foundApps);
					}else VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 2,ScanState.foundApps.size(),ScanState.foundApps);
				} else{
					if(VirusDiaryDb.getInstance(ScanController.appContext)==null) break;
					VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 2,ScanState.foundApps.size(),ScanState.foundApps);
				}
				// Zero detections shows the safe text. Otherwise the detected text is shown, and
				// the diary backup and export run on a new thread so this handler is not held up.
				if(ScanState.infectedCount == 0) ScanController.showNotification(ScanController.appContext, LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex],
						LocalizedStrings.phoneSafeTexts[BkavApplication.languageIndex]);
				else {
					ScanController.showNotification(ScanController.appContext, LocalizedStrings.scanCompletedTexts[BkavApplication.languageIndex],
						LocalizedStrings.virusDetectedTexts[BkavApplication.languageIndex]);
					new Thread(new DiaryDbCopier(this)).start();
				}
				break;
			default:break;
			}
		}
		catch(Exception ex) { ex.printStackTrace();}
	}   
}
