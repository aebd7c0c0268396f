package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Settings of one scheduled backup: where it goes and which data it takes.
 */
public final class BackupManager {
	public static Context appContext;
	public SharedPreferences sharedPrefsX;
	public SharedPreferences.Editor prefsEditor;
	public String sdCardPath = "";
	public String backupPath = "";
	public String bkavDirectory = File.separator + "BKAV" + File.separator;
	public boolean backupContacts;
	public boolean backupSms;
	public boolean backupCallLog;
	public boolean useServerCopy;

	public BackupManager(Context context) {
		appContext = context;
		sharedPrefsX = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = sharedPrefsX.edit();
	}
}
