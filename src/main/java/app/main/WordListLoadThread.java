package app.main;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import app.backup.SmsBackup;
import bms.filebackup.SpamBackupRestore;

/**
 * Imports the blocked word list from the compressed config file and restores backed-up spam data.
 */
final class WordListLoadThread extends Thread {
	/** Reference to parent activity */
    final BMSActivity activity;

	/**
	 * Constructor for word list load thread.
	 * @param activity reference to parent activity
	 */
    WordListLoadThread(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Decompresses and imports the word list, restores backups and refreshes the WAP push checkbox */
    @Override
	public final void run() {
    	int i = 0;
		AppUtils.prepareEnvironment(activity.getApplicationContext());

		activity.copyDatabaseFromRaw();

		String storageState = Environment.getExternalStorageState();
		String internalFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
		boolean wordListFound = true;
		// the existence check only applies when external storage is mounted
		if ("mounted".equals(storageState)) {
			internalFolder = internalFolder + "Config/";
			wordListFound = new File(internalFolder + "wol.bmm").exists();
		}
		if (wordListFound) {
			String compressedFileName = internalFolder + "wol.bmm";

			ScanLogDatabase db = null;
			BufferedReader input;
			String line;
			String deCompressedFileName = internalFolder + "WordsListDecompress.txt";
			try {
				int result = SmsBackup.decompressFile(activity, compressedFileName, deCompressedFileName);
				if (result != -1) {
					input = new BufferedReader(new FileReader(deCompressedFileName));
					db = new ScanLogDatabase(activity);
					db.open();
					while ((line = input.readLine()) != null) {
						if (line.length() > 0) {

							if (!line.startsWith("maxid:")) {
								db.insertBlockedWord(line);
							} else {
								i--;
								Integer.parseInt(line.substring(6));
							}
							i++;
						}
					}

					File f = new File(deCompressedFileName);
					f.delete();

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences (activity).edit();
					editor.putInt("number_contentlist", i);
					editor.putInt("MAXRULEUPDATED", 0);
					editor.commit();
					input.close();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
		SpamBackupRestore.restoreServerBlackList(activity); 
		SpamBackupRestore.restoreReportSpam(activity);
		if (SpamBackupRestore.restoreSpamDiary1(activity) == false) SpamBackupRestore.restoreSpamDiary(activity);
		// the views belong to the UI thread, which finds them after this thread has started
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.blockWapPushCheckBox.setChecked(activity.prefs.getBoolean("wap_push", true));
			}
		});
    }
}
