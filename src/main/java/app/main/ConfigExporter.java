/*
 * Backs up the white list's max id, then writes each string from the scan-log database's
 * plain-number query, one per line, to Config/sel.bmm under a folder on external storage, and
 * compresses that file. The export runs only when SpamBackupRestore.prepareBackupFile accepts the
 * storage state and folder. Failures are printed or swallowed, and the finally block closes
 * whichever of the database, writer and cursor were opened.
 */
package app.main;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import app.backup.SmsBackup;
import bms.filebackup.SpamBackupRestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class ConfigExporter implements Runnable {
	final NetworkTimerProcesser service;

	ConfigExporter(NetworkTimerProcesser service) {
		this.service = service;
	}
	public final void run() {
		SpamBackupRestore
				.backupWhiteListMaxId(BkavApplication.getStaticContext());
		Context context = BkavApplication.getStaticContext();
		String storageState = Environment.getExternalStorageState();
		String folderPath = (new StringBuilder(String.valueOf(Environment
				.getExternalStorageDirectory().getAbsolutePath()))).append(
				"/BKAV/").toString();
		// prepareBackupFile gets the external storage state and the folder path; everything below
		// is skipped when it returns false.
		if (SpamBackupRestore.prepareBackupFile(storageState, folderPath,
				"sel.bmm")) {
			ScanLogDatabase db = null;
			Cursor cursor = null;
			PrintWriter printwriter = null;
			try {
				try {
					db = new ScanLogDatabase(context);
					db.open();
					cursor = db.queryPlainNumbers();
					printwriter = new PrintWriter(
							new FileWriter((new StringBuilder(String
									.valueOf(folderPath)))
									.append("Config/sel.bmm").toString()));
					if (cursor != null)
						while (cursor.moveToNext())
							printwriter.println(cursor.getString(0));
					// Flushing here makes the buffered lines reach the file before it is checked
					// and compressed, since the writer itself is only closed in finally.
					printwriter.flush();
					File file1 = new File((new StringBuilder(String
							.valueOf(folderPath))).append("Config/sel.bmm").toString());
					if (file1.exists())
						SmsBackup.compressFile(context.getApplicationContext(),
								(new StringBuilder(String.valueOf(folderPath)))
										.append("Config/sel.bmm").toString(),
								null);
				} catch (FileNotFoundException filenotfoundexception) {
					filenotfoundexception.printStackTrace();
				} catch (IOException ioexception) {
					ioexception.printStackTrace();
				}
			} catch (Exception ex) {
			} finally {
				if (db != null)
					db.close();
				if (printwriter != null)
					printwriter.close();
				if (cursor != null)
					cursor.close();
			}
		}
	}
}
