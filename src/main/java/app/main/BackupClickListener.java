/*
 * Handles the backup button by checking the saved preferences in order and then starting a backup
 * on a new thread. A destination must be chosen first, then at least one of contacts, SMS or call
 * log. Server backups also need a network and a non-empty stored MD5Pass, or the user is sent to
 * log in. The progress handler is given the activity's progress bar, labels, notify layout and
 * button so the worker thread can update them.
 */
package app.main;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import app.backup.BackupProgressHandler;
import app.backup.BackupRunnable;
import app.backup.SmsBackup;
import app.scan.ScanState;

/**
 * Listener for "Backup" button
 */
final class BackupClickListener implements View.OnClickListener {
	final BMSActivity activity;
	
	/**
	 * @param activity Main activity
	 */
	private BackupClickListener(BMSActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	BackupClickListener(BMSActivity activity, byte b) {
		this(activity);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		Context context = activity.getApplicationContext();
		// Preferences are loaded here if the activity has not set them yet, so the reads below
		// never see a null prefs.
		if (activity.prefs == null) {
			activity.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		SmsBackup.RESULT_PENDING = 0;
		if (!(activity.prefs.getBoolean("SaveFileInSDCARD", false)) && !(activity.prefs.getBoolean("SaveFileInServer", false))) {
			activity.showErrorDialog(LocalizedStrings.selectBackupLocationErrors[BMSActivity.currentLanguageIndex]);
		} else if (!(activity.prefs.getBoolean("backup_contact", false)) && !(activity.prefs.getBoolean("backup_sms", false)) && !(activity.prefs.getBoolean("backup_callog", false))) {
			activity.showErrorDialog(LocalizedStrings.selectBackupContentErrors[BMSActivity.currentLanguageIndex]);
		} else if (activity.prefs.getBoolean("SaveFileInServer", false)) {
			if (ScanState.isNetworkAvailable(activity.getApplicationContext())) {
				if (activity.prefs.getString("MD5Pass", "").length() > 0) {
					// The button is disabled before the thread starts so a second click cannot
					// launch a parallel backup.
					activity.backupProcessButton.setEnabled(false);
					BMSActivity.backupProgressBar.setMax(100);
					new Thread(new BackupRunnable(activity.getApplicationContext(), new BackupProgressHandler(activity.getApplicationContext(), BMSActivity.backupProgressBar, BMSActivity.backupCurrentTypeText, BMSActivity.backupNumberText, activity.backupProcessNotifyLayout, activity.backupProcessButton))).start();
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
					alertDialog.setTitle("Sentinel Phone Guard");
					alertDialog.setMessage(LocalizedStrings.loginBeforeBackupMessages[BMSActivity.currentLanguageIndex]);
					alertDialog.setPositiveButton("OK", new LoginDialogListener(this));
					alertDialog.show();
				}
			} else {
				// With no network, the activity's retry dialog is shown and no backup starts.
				activity.showRetryLoginDialog();
			}
		} else {
			activity.backupProcessButton.setEnabled(false);
			BMSActivity.backupProgressBar.setMax(100);
			new Thread(new BackupRunnable(activity.getApplicationContext(), new BackupProgressHandler(activity.getApplicationContext(), BMSActivity.backupProgressBar, BMSActivity.backupCurrentTypeText, BMSActivity.backupNumberText, activity.backupProcessNotifyLayout, activity.backupProcessButton))).start();
		}
	}
}
