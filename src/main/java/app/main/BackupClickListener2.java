/*
 * Handles the restore button. It refreshes the phone number, then branches on the restore-from-SD
 * radio. With the radio checked, SmsBackup.checkBackupExists chooses between a content-selection
 * dialog (status 1) and a backup-file list built by BackupDialogHelper. Both paths set
 * SmsBackup.busy and find the card through SDCardBroadcastReceiver.findSdCardWithBackup. Without
 * the radio, a server restore starts on a new thread through BackupVersionChecker, but only when
 * the network is up and a password hash is stored. Otherwise the user is sent to log in or shown
 * the retry dialog.
 */
package app.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.backup.BackupDialogHelper;
import app.backup.BackupProgressDialog;
import app.backup.BackupVersionChecker;
import app.backup.RestoreCancelListener;
import app.backup.RestoreConfirmListener;
import app.backup.RestoreDialogState;
import app.backup.SmsBackup;
import app.scan.SDCardBroadcastReceiver;
import app.setup.GetPhoneNumber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import app.scan.ScanState;

final class BackupClickListener2 implements View.OnClickListener {

    /**
     * Package-visible so LoginDialogClickListener can reach the activity through this listener.
     */
    final BMSActivity activity;

    private BackupClickListener2(final BMSActivity activity) {
        this.activity = activity;
    }

    BackupClickListener2(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    public final void onClick(final View view) {
        // Runs on every click, before either branch.
        GetPhoneNumber.refresh(activity.getApplicationContext());
        
        if (activity.restoreFromSdRadio.isChecked()) {
            int current_status = SmsBackup.checkBackupExists();
            // Only status 1 takes the content-selection path and clears busy; every other value
            // takes the file-list path, which sets busy to true.
            if (current_status == 1) {
                SmsBackup.busy = false;                
                
                RestoreDialogState restoreDialogState = new RestoreDialogState(activity, activity.restoreCurrentTypeText, activity.restoreProgressBar, activity.restoreNumberText, activity.restoreProcessButton, activity.restoreProcessNotifyLayout);
                // The state's prefs are filled in after construction, from its own context, before
                // any listener receives the state.
                restoreDialogState.prefs = PreferenceManager.getDefaultSharedPreferences(restoreDialogState.context);
                try {
                	
                	restoreDialogState.path = SDCardBroadcastReceiver.findSdCardWithBackup();
                	// The parts are joined with no separator added, so path and backupDir
                	// must each carry their own slashes for the file paths to resolve.
                	restoreDialogState.mBackupFilePath = restoreDialogState.path + restoreDialogState.backupDir;
                    String backupDirPath = restoreDialogState.mBackupFilePath;
                    // Backups sit in a BACKUP/ subfolder: a path of "/mnt/sd/" plus a backupDir of
                    // "app/" gives "/mnt/sd/app/BACKUP/Clg.bkm".
                    backupDirPath = backupDirPath + "BACKUP/";
                    File callLogFile = new File((new StringBuilder()).append(backupDirPath).append(
    		            "Clg.bkm").toString());
    		        File contactsFile = new File((new StringBuilder()).append(backupDirPath).append(
    		            "Cts.bkm").toString());
    		        File messagesFile = new File((new StringBuilder()).append(backupDirPath).append(
    		            "Mse.bkm").toString());
                    
    		        // The dialog opens if any one of the three files exists; all three checkboxes
    		        // are offered whichever files are present.
    		        if(!callLogFile.exists() && !contactsFile.exists() && !messagesFile.exists()){
                    	AppUtils.showToast(restoreDialogState.context, LocalizedStrings.noBackupFoundMessage[BkavApplication.languageIndex]);
                    } else {
	                    Dialog selectRestoreContentDialog = new Dialog(
	                    		restoreDialogState.context, R.style.ThemeDialogCustom);
	                    selectRestoreContentDialog.setContentView(R.layout.alert_restore_chose_content_layout);
	                    
	                    TextView restoreTitle = (TextView) selectRestoreContentDialog.findViewById(R.id.select_restore_content_tile_tv);
	                    CheckBox checkSms = (CheckBox) selectRestoreContentDialog.findViewById(R.id.restoreSMS_checkbox);
	                    CheckBox checkContact = (CheckBox) selectRestoreContentDialog.findViewById(R.id.restoreContact_checkbox);
	                    CheckBox checkCalllog = (CheckBox) selectRestoreContentDialog.findViewById(R.id.restoreCallLog_checkbox);
	                    Button okButton = (Button) selectRestoreContentDialog.findViewById(R.id.btnOK);
	                    Button cancelButton = (Button) selectRestoreContentDialog.findViewById(R.id.btnCancel);
	                    
	                    restoreTitle.setText(LocalizedStrings.restoreDialogTitle[BkavApplication.languageIndex]);
	                    checkSms.setText(LocalizedStrings.restoreSmsLabel[BkavApplication.languageIndex]);
	                    checkContact.setText(LocalizedStrings.restoreContactsLabel[BkavApplication.languageIndex]);
	                    checkCalllog.setText(LocalizedStrings.restoreCallLogLabel[BkavApplication.languageIndex]);
	                    okButton.setText(LocalizedStrings.okLabel[BkavApplication.languageIndex]);
	                    cancelButton.setText(LocalizedStrings.cancelLabel[BkavApplication.languageIndex]);
	                    
	                    // The listener receives the dialog and the checkboxes, so the user's
	                    // choice is read when OK is pressed, not now. The order passed is SMS,
	                    // call log, contacts.
	                    okButton.setOnClickListener(new RestoreConfirmListener(restoreDialogState, selectRestoreContentDialog, checkSms, checkCalllog, checkContact));
	                    
	                    cancelButton.setOnClickListener(new RestoreCancelListener(
	                    		restoreDialogState, selectRestoreContentDialog));
	                    
	                    selectRestoreContentDialog.show();
                    }
                } catch (Exception exception) {
                	exception.printStackTrace();
                }
                
            } else {
                SmsBackup.busy = true;

                BackupDialogHelper backupHelper = new BackupDialogHelper(activity, activity.restoreCurrentTypeText, activity.restoreProgressBar, activity.restoreNumberText, activity.restoreProcessButton, activity.restoreProcessNotifyLayout);
                backupHelper.preferences = PreferenceManager.getDefaultSharedPreferences(backupHelper.context);
                // The list is emptied or created so collectBackupFiles fills an empty list.
                if (backupHelper.backupFileNames != null) {
                	backupHelper.backupFileNames.clear();
                } else {
                	backupHelper.backupFileNames = new ArrayList();
                }
                try {
                
                	backupHelper.sdCardPath =  SDCardBroadcastReceiver.findSdCardWithBackup();
                	backupHelper.backupFolderPath = backupHelper.sdCardPath + backupHelper.backupFolderName;
                    // Here the folder is "BACKUP" with no trailing slash, because it is used as a
                    // directory File rather than as a path prefix.
                    File file = new File((new StringBuilder()).append(backupHelper.backupFolderPath).append("BACKUP")
                        .toString());
                    backupHelper.collectBackupFiles(file);
                    
                    // Names are sorted in descending order before the dialog lists them; an empty
                    // list gives a toast instead.
                    if (backupHelper.backupFileNames.size() > 0) {
                    	backupHelper.sortFileNamesDescending();
                    	backupHelper.createBackupFileDialog().show();
                    } else {
                    	AppUtils.showToast(backupHelper.context, LocalizedStrings.noBackupFoundMessage[BkavApplication.languageIndex], 1);
                    }                    
                }
                catch (IOException ioexception) {
                	ioexception.printStackTrace();
                }
            }
        }
        else {
            // backup sms tu server
            if (ScanState.isNetworkAvailable(activity)) {
                // An empty "MD5Pass" is treated as not logged in.
                String passwordHash = activity.prefs.getString("MD5Pass", "");
                if (passwordHash.length() != 0) {
                    // The version check runs on a new thread, off the UI thread, and the progress
                    // dialog is given the restore views to update.
                    BackupProgressDialog progressDialog = new BackupProgressDialog(activity, activity.restoreCurrentTypeText, activity.restoreProgressBar, activity.restoreNumberText, activity.restoreProcessButton, activity.restoreProcessNotifyLayout);
                    (new Thread(new BackupVersionChecker(progressDialog))).start();
                } else {           
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Shield Phone Guard");
                    builder.setMessage(LocalizedStrings.loginRequiredMessage[BMSActivity.currentLanguageIndex]);
                    // The listener takes this object rather than the activity and reaches the
                    // activity through its activity field.
                    builder.setPositiveButton("OK", new LoginDialogClickListener(BackupClickListener2.this));
                    builder.show();
                }
            } else {
                activity.showRetryLoginDialog();
            }
        }
    }

}
