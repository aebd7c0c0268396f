package app.scan;

import android.content.Context;

import bms.filebackup.SpamBackupRestore;

/**
 * After a scheduled scan: backs up the spam reports and exports "virus_diary.db", as DiaryDbCopier
 * does after a manual scan.
 */
final class VirusDiaryInitTask implements Runnable {
	final ScanService service;
	private final Context context;

	VirusDiaryInitTask(ScanService service, Context context) {
		this.service = service;
		this.context = context;
	}

	@Override
	public final void run() {
		SpamBackupRestore.backupReportSpam(context);
		DatabaseExporter.exportDatabase(context, "virus_diary.db");
	}
}
