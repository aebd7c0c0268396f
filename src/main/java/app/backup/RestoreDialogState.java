/*
 * Holds the views of the backup screen and the localized checkbox labels, and shows a dialog for
 * choosing which parts of the local backup to restore. show() first checks the SD card folder for
 * backup files; when one exists it builds the dialog and wires its OK and Cancel buttons to
 * RestoreConfirmListener and RestoreCancelListener, which read the views from this object. The
 * chosen parts travel through the static restoreFlags field into RestoreTask.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.scan.SDCardBroadcastReceiver;

import java.io.File;

public final class RestoreDialogState
{
	CharSequence[] labels;
	
	public Context context;
	
	// bit 1: SMS, bit 2: call log, bit 4: contacts
	static int restoreFlags;
	
	TextView messageView;
	
	/**
	 * Appended to path; with path "/sdcard" the files are looked up under "/sdcard/BKAV/BACKUP/".
	 */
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
		// Labels are picked once by the current language index, so a language change after
		// construction does not change the checkbox texts.
		this.labels[0] = LocalizedStrings.smsLabels[BkavApplication.languageIndex];
		this.labels[1] = LocalizedStrings.callLogLabels[BkavApplication.languageIndex];
		this.labels[2] = LocalizedStrings.contactsLabels[BkavApplication.languageIndex];
		// The SD card root is found when this object is built, not each time show() runs.
		this.path = SDCardBroadcastReceiver.findSdCardWithBackup();
		// restoreFlags is static, so this reset also clears a selection left by an earlier
		// instance.
		restoreFlags = 0;
	}

	/**
	 * Opens the dialog that picks the parts of the local backup (BACKUP/ under path) to restore,
	 * or tells that there is none.
	 */
	public final void show()
	{
		mBackupFilePath = path + backupDir;
		String folder = mBackupFilePath + "BACKUP/";
		// The dialog opens if at least one of the call log, contact or message files exists; only
		// when all three are missing does the user get the toast instead.
		if (!new File(folder + "Clg.bkm").exists() && !new File(folder + "Cts.bkm").exists()
				&& !new File(folder + "Mse.bkm").exists())
		{
			AppUtils.showToast(context, LocalizedStrings.noBackupFoundMessage[BkavApplication.languageIndex]);
			// No restore thread runs on this path, so nothing else would re-enable the button.
			actionButton.setEnabled(true);
			return;
		}
		Dialog dialog = new Dialog(context, R.style.ThemeDialogCustom);
		dialog.setContentView(R.layout.alert_restore_chose_content_layout);
		TextView titleView = (TextView) dialog.findViewById(R.id.select_restore_content_tile_tv);
		CheckBox smsCheck = (CheckBox) dialog.findViewById(R.id.restoreSMS_checkbox);
		CheckBox contactCheck = (CheckBox) dialog.findViewById(R.id.restoreContact_checkbox);
		CheckBox callCheck = (CheckBox) dialog.findViewById(R.id.restoreCallLog_checkbox);
		Button okButton = (Button) dialog.findViewById(R.id.btnOK);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		titleView.setText(LocalizedStrings.selectRestoreContentHints[BkavApplication.languageIndex]);
		smsCheck.setText(labels[0]);
		callCheck.setText(labels[1]);
		contactCheck.setText(labels[2]);
		okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
		cancelButton.setText(LocalizedStrings.cancelLabels[BkavApplication.languageIndex]);
		// Both listeners keep this object to reach the action button and progress views after the
		// dialog closes.
		okButton.setOnClickListener(new RestoreConfirmListener(this, dialog, smsCheck, callCheck, contactCheck));
		cancelButton.setOnClickListener(new RestoreCancelListener(this, dialog));
		dialog.show();
	}
}
