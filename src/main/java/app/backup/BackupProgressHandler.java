/*
 * Shows backup progress on the views passed to the constructor. Each message's bundle carries a
 * running count, a type code, a completion flag and an upload flag. Counts become a percentage of
 * the totals that BackupRunnable keeps in static fields, so those totals must be set before the
 * matching messages are handled. A completion message hides the progress layout and opens
 * BackupRestoreCompleteNotifyActivity with the final counts.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

public final class BackupProgressHandler extends Handler {
	private Context context;
	ProgressBar progressBar;
	TextView titleView;
	TextView countView;
	RelativeLayout progressLayout;
	Button cancelButton;

	public BackupProgressHandler(Context context, ProgressBar progressBar,  TextView titleView, TextView countView,
			RelativeLayout progressLayout,  Button cancelButton) {
		
		this.context = context;
		this.progressBar= progressBar;
		this.titleView= titleView;
		this.countView = countView;
		this.progressLayout = progressLayout;
		this.cancelButton = cancelButton;	
		
	}

		/**
		 * Type codes are 1 contacts, 2 SMS, 3 call log and 4 upload; an unknown type only makes
		 * the layout and bar visible.
		 */
		@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		int numberBackuped = bundle.getInt("number_backuped");
		int backupType = bundle.getInt("type_backup");
		boolean backupComplete = bundle.getBoolean("backup_complete");
		boolean uploadComplete = bundle.getBoolean("upload_success");

		if (backupComplete) {
			progressLayout.setVisibility(View.GONE);

			// cancelButton may be null, and then only its re-enabling is skipped.
			if(cancelButton != null)
				cancelButton.setEnabled(true);
			
			// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
			// application context rather than from an activity.
			Intent myInten = new Intent(context.getApplicationContext(),
					BackupRestoreCompleteNotifyActivity.class);
			myInten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
			// The value 1 marks this as a backup result. Counts travel as strings, and the contact
			// count is SmsBackup.contactCount, the number actually exported, rather than
			// contactTotal.
			myInten.putExtra("backup_or_restore", 1);
			myInten.putExtra("number_sms", String.valueOf(BackupRunnable.smsTotal));
			myInten.putExtra("number_call", String.valueOf(BackupRunnable.callLogTotal));
			myInten.putExtra("number_contact", String.valueOf(SmsBackup.contactCount));
			myInten.putExtra("upload_ok", uploadComplete);
			context.getApplicationContext().startActivity(myInten);
			
		}

		else {
			progressLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			int progressPercent = 0;
			switch (backupType) {
			case 2:
				titleView.setText((new StringBuilder(
						String.valueOf(MessageStrings.backupSmsMessages[BkavApplication.languageIndex]))).append("...").toString());
				// The percentage uses integer division, so 25 of 200 messages gives 25 * 100 / 200
				// = 12; a zero total shows 100 instead of dividing by zero.
				if (BackupRunnable.smsTotal != 0) {
					progressPercent = numberBackuped * 100 / BackupRunnable.smsTotal;
				} else
					progressPercent = 100;
				progressBar.setProgress(progressPercent);
				countView.setText(new StringBuilder(
						String.valueOf(String.valueOf(numberBackuped)))
						.append("/").append(BackupRunnable.smsTotal)
						.toString());
				break;

			case 1:
				titleView.setText((new StringBuilder(
						String.valueOf(MessageStrings.backupContactMessages[BkavApplication.languageIndex]))).append("...").toString());
				if (BackupRunnable.contactTotal != 0) {
					progressPercent = numberBackuped * 100 / BackupRunnable.contactTotal;
				} else
					progressPercent = 100;
				progressBar.setProgress(progressPercent);
				countView.setText(new StringBuilder(
						String.valueOf(String.valueOf(numberBackuped)))
						.append("/").append(BackupRunnable.contactTotal)
						.toString());
				break;

			case 3:
				titleView.setText((new StringBuilder(
						String.valueOf(MessageStrings.backupCallLogMessages[BkavApplication.languageIndex]))).append("...").toString());
				if (BackupRunnable.callLogTotal != 0) {
					progressPercent = numberBackuped * 100 / BackupRunnable.callLogTotal;
				} else
					progressPercent = 100;
				progressBar.setProgress(progressPercent);
				countView.setText(new StringBuilder(
						String.valueOf(String.valueOf(numberBackuped)))
						.append("/").append(BackupRunnable.callLogTotal)
						.toString());
				break;

			case 4:
				// Upload has no count, so the count text is cleared and the bar keeps its last
				// value.
				titleView.setText(LocalizedStrings.uploadingToServer[BkavApplication.languageIndex]);
				countView.setText("");
				break;
			}
		}
	}
}
