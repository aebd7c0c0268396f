package app.backup;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.util.Base64;

import bms.antitheft.DeviceWiper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The weekly backup: writes the chosen data (SMS, contacts, call log) into the backup folder on the
 * storage, merged with the copy already there when useServerCopy is set, then shows the result.
 */
public final class ScheduledBackupThread extends Thread {
	private final BackupManager manager;
	private int smsCount;
	private int contactCount;
	private int callCount;

	public ScheduledBackupThread(BackupManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		String folder = manager.backupPath + "BACKUP" + File.separator;
		File temp = new File(folder + "Temp" + File.separator + System.currentTimeMillis());
		if (!temp.mkdirs()) {
			return;
		}
		try {
			if (manager.backupSms) {
				exportSms(temp + File.separator + "Mse.bkm");
				store(temp, folder, "Mse.bkm", 2);
			}
			if (manager.backupContacts) {
				exportContacts(temp + File.separator + "Cts.bkm");
				store(temp, folder, "Cts.bkm", 1);
			}
			if (manager.backupCallLog) {
				exportCallLog(temp + File.separator + "Clg.bkm");
				store(temp, folder, "Clg.bkm", 3);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			try {
				DeviceWiper.deleteRecursively(temp);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(BackupManager.appContext, BackupRestoreCompleteNotifyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
		intent.putExtra("backup_or_restore", 1);
		intent.putExtra("number_sms", String.valueOf(smsCount));
		intent.putExtra("number_call", String.valueOf(callCount));
		intent.putExtra("number_contact", String.valueOf(contactCount));
		intent.putExtra("upload_ok", false);
		BackupManager.appContext.startActivity(intent);
	}

	/** Compresses the new file into the backup folder, merged with the copy there if wanted. */
	private void store(File temp, String folder, String name, int type) {
		String local = temp + File.separator + name;
		String stored = folder + name;
		File storedFile = new File(stored);
		if (manager.useServerCopy && storedFile.exists() && storedFile.length() > 0) {
			String old = temp + File.separator + "tn" + name;
			if (SmsBackup.decompressFile(BackupManager.appContext, stored, old) != -1) {
				if (type == 2) {
					BackupMerger.mergeSmsXml(local, old, local);
				} else if (type == 1) {
					BackupMerger.mergeVcardFiles(local, old, local);
				} else {
					BackupMerger.mergeRecordFiles(local, old, local);
				}
			}
		}
		SmsBackup.compressFile(BackupManager.appContext, local, stored);
	}

	private void exportSms(String path) throws IOException {
		List<BackupItem> items = new ArrayList<BackupItem>();
		Cursor cursor = SmsBackup.querySms(BackupManager.appContext);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				if (cursor.getString(0) == null || cursor.getString(3) == null) {
					continue;
				}
				BackupItem item = new BackupItem();
				item.name = cursor.getString(0);
				item.size = cursor.getLong(1);
				item.date = cursor.getLong(2);
				item.content = Base64.encodeToString(cursor.getString(3).getBytes(), Base64.NO_WRAP);
				item.type = cursor.getInt(4);
				items.add(item);
			}
			cursor.close();
		}
		smsCount = items.size();
		BackupMerger.writeSms(items, path);
	}

	private void exportContacts(String path) throws IOException {
		ContactsCursorReader reader = new ContactsCursorReader(BackupManager.appContext);
		reader.setWriter(new ContactsVcardWriter(reader, new FileOutputStream(path)));
		try {
			if (reader.init(ContactsContract.Contacts.CONTENT_URI)) {
				while (!reader.isDone() && reader.exportNext()) {
					contactCount++;
				}
			}
		} finally {
			reader.close();
		}
	}

	private void exportCallLog(String path) throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(path));
		ContentResolver resolver = BackupManager.appContext.getContentResolver();
		Cursor c = resolver.query(Calls.CONTENT_URI, null, null, null, Calls.DEFAULT_SORT_ORDER);
		if (c != null) {
			while (c.moveToNext()) {
				out.println(c.getString(c.getColumnIndex(Calls.NUMBER)));
				out.println(Long.toString(c.getLong(c.getColumnIndex(Calls.DATE))));
				out.println(Integer.toString(c.getInt(c.getColumnIndex(Calls.TYPE))));
				out.println(Long.toString(c.getLong(c.getColumnIndex(Calls.DURATION))));
				out.println(Integer.toString(c.getInt(c.getColumnIndex(Calls.NEW))));
				out.println(c.getString(c.getColumnIndex(Calls.CACHED_NAME)));
				out.println(c.getString(c.getColumnIndex(Calls.CACHED_NUMBER_TYPE)));
				out.println(c.getString(c.getColumnIndex(Calls.CACHED_NUMBER_LABEL)));
				callCount++;
			}
			c.close();
		}
		out.close();
	}
}
