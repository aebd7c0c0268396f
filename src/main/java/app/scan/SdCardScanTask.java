/*
 * When external storage is mounted, scans the top level of each storage directory and deletes
 * suspect files. Files named Autorun.inf (any case) or ending in .lnk are hashed and deleted.
 * Other readable files whose first 20 bytes pass PeFileParser.isPortableExecutable are also hashed
 * and deleted. Each successful deletion adds a DetailRecord. If at least one file was removed, the
 * task opens ScanGeneralReportOK with the totals, starts the notify service and writes the records
 * to VirusDiaryDb and ScanLogDatabase.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import app.main.BkavApplication;
import app.main.ScanLogDatabase;
import app.main.LocalizedStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class SdCardScanTask implements Runnable {
	private final Context context;
	final SDCardBroadcastReceiver receiver;

	SdCardScanTask(SDCardBroadcastReceiver sDCardBroadcastReceiver, Context context) {
		this.receiver = sDCardBroadcastReceiver;
		this.context = context;
	}

	@Override
	public final void run() {
		// i serves first as the directory index and is reused later as the log loop index.
		int i = 0;
		Context context = this.context.getApplicationContext();
		try {
			int totalFiles = 0;
			int infectedNum = 0;
			String[] storageDirectories = SDCardBroadcastReceiver.getStorageDirectories();
			if ("mounted".equals(Environment.getExternalStorageState())) {
				ArrayList diaryList = new ArrayList();
				int length = storageDirectories.length;
				while (i < length) {
					File[] listFiles = new File(storageDirectories[i]).listFiles();
					if (listFiles != null) {
						// totalFiles counts every listed entry, including directories and
						// unreadable files that are never examined.
						totalFiles += listFiles.length;
						for (File file : listFiles) {
							if (!file.isDirectory() && file.canRead()) {
								String fileHashPrefix;
								if (file.getName().equalsIgnoreCase("Autorun.inf") || file.getName().endsWith(".lnk")) {
									fileHashPrefix = ScanState.getFileHashPrefix(file.getAbsolutePath());
									// If the delete fails, control falls through so the same file
									// still gets the PE check.
									if (file.delete()) {
										infectedNum++;
										diaryList.add(new DetailRecord(file.getName(), 13, "MB.SC.", fileHashPrefix));
										continue;
									}
								}
								// A FileNotFoundException here reaches the outer catch and ends
								// the entire scan, not just this file.
								FileInputStream fileInputStream = new FileInputStream(file);
								try {
									try {
										byte[] bArr = new byte[20];
										// Files for which one read returns fewer than 20 bytes are
										// skipped without the PE check.
										if (fileInputStream.read(bArr, 0, 20) >= 20) {
											if (PeFileParser.isPortableExecutable(file.getAbsolutePath(), bArr)) {
												fileHashPrefix = ScanState.getFileHashPrefix(file.getAbsolutePath());
												if (file.delete()) {
													infectedNum++;
													diaryList.add(new DetailRecord(file.getName(),
															9, "MB.PE.", fileHashPrefix));
												}
											}
											try {
												fileInputStream.close();
											} catch (IOException e1) {
												e1.printStackTrace();
											}
										} else {
											try {
												fileInputStream.close();
											} catch (IOException e12) {
												e12.printStackTrace();
											}
										}
									} catch (Exception e2) {
										e2.printStackTrace();
										try {
											fileInputStream.close();
										} catch (IOException e122) {
											e122.printStackTrace();
										}
									}
								} catch (Throwable th) {
									try {
										fileInputStream.close();
									} catch (IOException e1222) {
										e1222.printStackTrace();
									}
									throw th;
								}
							}
						}
					}
					i++;
				}
				if (infectedNum > 0) {
					String str = String.valueOf(LocalizedStrings.totalFilesScannedLabels[BkavApplication.languageIndex])
							+ " " + Integer.toString(totalFiles);
					Intent intent = new Intent(context.getApplicationContext(), ScanGeneralReportOK.class);
					// NEW_TASK is needed because the activity is started from a non-activity
					// context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
					intent.putExtra("general_report",
							str + "\n" + LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex] + " " + Integer
									.toString(infectedNum));
					context.getApplicationContext().startActivity(intent);
					ScanState.startNotifyService(context);
					// If getInstance returns null, neither the diary nor the scan log is written.
					if (VirusDiaryDb.getInstance(context) != null) {
						VirusDiaryDb.insertDiary(Calendar.getInstance().getTimeInMillis(), 2, diaryList.size(),
								diaryList);
						ScanLogDatabase blockListDatabase = new ScanLogDatabase(context.getApplicationContext());
						blockListDatabase.open();
						for (i = 0; i < diaryList.size(); i++) {
							// Each log row holds the deleted file's name followed by "||".
							blockListDatabase.insertLog(3, 109, new Date().getTime(),
									((DetailRecord) diaryList.get(i)).name + "||");
						}
						blockListDatabase.close();
					}
				}
			}
		} catch (RuntimeException e) {
			// Runtime exceptions propagate unchanged; only FileNotFoundException is swallowed.
			throw e;
		} catch (FileNotFoundException e3) {
			e3.printStackTrace();
		}
	}
}
