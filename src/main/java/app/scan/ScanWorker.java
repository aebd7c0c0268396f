/*
 * Runs on the thread started by startScan. It sizes the progress bar for the chosen option, walks
 * every storage directory, installed packages or both, then marks the scan finished and sends the
 * completion message to ScanHandler. Counts are saved only while the Scanning preference is still
 * 0, so a cancelled scan keeps the previous estimates.
 */
package app.scan;

import android.os.Bundle;
import android.os.Message;

import app.main.BkavApplication;

import java.io.File;

final class ScanWorker implements Runnable 
{   
	final ScanController scanner;
	ScanWorker(ScanController scanController)
	{
		scanner = scanController;
	}

	@Override
	public final void run()
	{
		boolean sdcardScan = ScanController.prefs.getBoolean("sdcardScanCheckBox",true);
		String[] storageDirectories = SDCardBroadcastReceiver.getStorageDirectories();
		String storageDir;
		// An option outside 1 to 3 scans nothing but still resets the option, finishes and
		// reports.
		switch(scanner.scanOption)
		{
		case 1:
			//Expected number of items, used as the maximum progress
			scanner.progressMax = scanner.totalFileCount + scanner.installedCount/2;
			ScanController.progressBar.setMax(scanner.progressMax);
			for(int i = 0; i < storageDirectories.length; i++)
			{
				storageDir = storageDirectories[i];
				scanner.scanDirectory(new File(storageDir), sdcardScan);
			}
			scanner.scanInstalledApps();

			if(ScanController.prefs.getInt("Scanning",0)==0)
			{
				//Save the number of items scanned
				scanner.prefsEditor.putInt("TOTAL_NUMBER_FILES", ScanState.scannedCount);
				scanner.prefsEditor.commit();
			}
			break;

		// Packages only; nothing is saved, so TOTAL_NUMBER_FILES keeps its last storage-based
		// value.
		case 2:				
			scanner.progressMax = scanner.installedCount;				
			ScanController.progressBar.setMax(scanner.progressMax);
			scanner.scanInstalledApps();
			break;

		case 3:
			//Expected number of items, used as the maximum progress
			scanner.progressMax = scanner.totalFileCount - scanner.installedCount;			
			// When packages outnumber the saved count, e.g. 30 - 40 gives -10, the saved count 30
			// is used instead.
			if(scanner.progressMax <= 0) scanner.progressMax = scanner.totalFileCount;
			ScanController.progressBar.setMax(scanner.progressMax);
			for(int i = 0; i < storageDirectories.length; i++)
			{
				storageDir = storageDirectories[i];
				scanner.scanDirectory(new File(storageDir), sdcardScan);
			}
			if(ScanController.prefs.getInt("Scanning",0)==0)
			{
				scanner.prefsEditor.putInt("TOTAL_NUMBER_FILES", ScanState.scannedCount);
				scanner.prefsEditor.commit();
			}
			break;
		}		
		//Reset the scan option to the default
		scanner.prefsEditor.putInt("OptionsScan", 1);
		scanner.prefsEditor.commit();
		
		if (scanner.scanOption == 1) {
			if(ScanController.prefs.getInt("Scanning",0)==0)
			{
				//Remember the number of items scanned in a completed full scan
				BkavApplication.maxLogEntries = ScanState.scannedCount;
			}
		}		

		//Set the scan flag to finished
		scanner.finished = true;			
		// finished is set before this post, so the updater fills the bar to progressMax; the
		// message with data 0 then starts the report in ScanHandler.
		scanner.handler.post(scanner.scanProgressUpdater);
		final Message completeMessage = new Message();
		Bundle messageBundle = new Bundle();
		messageBundle.putInt("data", 0);
		completeMessage.setData(messageBundle);
		scanner.handler.sendMessage(completeMessage);
	}
}
