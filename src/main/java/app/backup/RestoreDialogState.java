package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.scan.SDCardBroadcastReceiver;

import java.io.File;

/**
 * Holds the views that the restore dialog listeners use. restoreFlags is static, so every instance
 * shares one selection.
 */
public final class RestoreDialogState
{
	CharSequence[] labels;
	
	public Context context;
	
	// bit 1: SMS, bit 2: call log, bit 4: contacts
	static int restoreFlags;
	
	TextView messageView;
	
	public String backupDir = File.separator + "BKAV" + File.separator;

	public SharedPreferences prefs;
	
	public String mBackupFilePath = "";
	public String path = "";
	
	ProgressBar progressBar;
	TextView countView;
	Button actionButton;
	RelativeLayout progressLayout;
	
	public RestoreDialogState(Context context, TextView messageView,
			ProgressBar progressBar, TextView countView, Button actionButton,
			RelativeLayout progressLayout)
	{
		this.labels = new CharSequence[3];
		this.context = context;
		this.messageView = messageView;
		this.progressBar = progressBar;
		this.countView = countView;
		this.actionButton = actionButton;
		this.progressLayout = progressLayout;
		this.labels[0] = LocalizedStrings.smsLabels[BkavApplication.languageIndex];
		this.labels[1] = LocalizedStrings.callLogLabels[BkavApplication.languageIndex];
		this.labels[2] = LocalizedStrings.contactsLabels[BkavApplication.languageIndex];
		// The backup root comes from the SD card that holds the backup folder.
		this.path = SDCardBroadcastReceiver.findSdCardWithBkav();
		// A new dialog state starts with no parts selected.
		restoreFlags = 0;
	}
}
