/*
 * Runs on its own thread after a scan with detections: backs up reported spam, then exports the
 * virus_diary.db database.
 */
package app.scan;

import bms.filebackup.SpamBackupRestore;

final class DiaryDbCopier implements Runnable 
{   
	final ScanHandler scanHandler;
	DiaryDbCopier(ScanHandler scanHandler)
	{
		this.scanHandler = scanHandler;
	}

	@Override
	public final void run() 
	{
		SpamBackupRestore.backupReportSpam(ScanController.appContext);
		DatabaseExporter.exportDatabase(ScanController.appContext, "virus_diary.db");
	}

}
