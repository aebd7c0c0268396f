/*
 * Turns RestoreTask messages into screen updates. Progress messages carry a count and a type code
 * that picks the status text. The completion message hides the progress layout, re-enables the
 * action button and starts the next queued SmsBackup thread if there is one. It then opens
 * BackupRestoreCompleteNotifyActivity with the SMS, call and contact counts.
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

public final class RestoreProgressHandler extends Handler
{
	Button actionButton;
	private Context context;

	ProgressBar progressBar;

	TextView messageView;
	TextView countView;
	RelativeLayout progressLayout;
	
	public static String statusText = "";
	
	public RestoreProgressHandler(Context context, ProgressBar progressBar,
			TextView messageView, TextView countView,
			RelativeLayout progressLayout, Button actionButton)
	{
		this.context = context;
		this.progressBar = progressBar;
		this.messageView = messageView;
		this.countView = countView;
		this.progressLayout = progressLayout;
		this.actionButton = actionButton;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);

		Bundle data = message.getData();
		// Completion messages carry no number_restored, so getInt returns 0 and the count view
		// shows 0 at the end.
		int i = data.getInt("number_restored");
		int typeRestore = data.getInt("type_restore");
		boolean complete = data.getBoolean("restore_complete");

		this.countView.setText(String.valueOf(i));

		if (complete)
		{
			// One queued thread is taken per completion, so queued tasks run one after another.
			if (!SmsBackup.pendingTasks.isEmpty())
				((Thread) SmsBackup.pendingTasks.pop()).start();

			int smsRestored = data.getInt("number_sms_restored");
			int contactsRestored = data.getInt("number_con_restored");
			int callsRestored = data.getInt("number_call_restored");

			this.progressLayout.setVisibility(View.GONE);

			// A handler may be built without a button; then only the views are updated.
			if (this.actionButton != null)
				this.actionButton.setEnabled(true);

			Intent intent = new Intent(
					context.getApplicationContext(),
					BackupRestoreCompleteNotifyActivity.class);

			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);

			intent.putExtra("backup_or_restore", 2);
			// The counts are passed as strings, not as ints.
			intent.putExtra("number_sms", String.valueOf(smsRestored));
			intent.putExtra("number_call", String.valueOf(callsRestored));
			intent.putExtra("number_contact", String.valueOf(contactsRestored));

			this.context.getApplicationContext().startActivity(intent);

		} else
		{
			this.progressLayout.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);

			// Type 0 shows the preparing text; 1 to 3 show the count with the contacts, messages
			// or call log suffix; 4 shows the upload text and clears the count; other codes leave
			// the text unchanged. For type 2 with i = 5 the text is the restore label, 5, the
			// messages suffix and "...".
			switch (typeRestore)
			{
			case 0:
				this.messageView.setText(MessageStrings.restorePreparingMessages[BkavApplication.languageIndex]);
				break;
			case 1:
				this.messageView.setText(LocalizedStrings.restoreLabels[BkavApplication.languageIndex]
						+ i + LocalizedStrings.contactsSuffixes[BkavApplication.languageIndex]
						+ "...");
				break;
			case 2:
				this.messageView.setText(LocalizedStrings.restoreLabels[BkavApplication.languageIndex]
						+ i + LocalizedStrings.messagesSuffixes[BkavApplication.languageIndex] + "...");
				break;
			case 3:
				this.messageView.setText(LocalizedStrings.restoreLabels[BkavApplication.languageIndex]
						+ i + LocalizedStrings.callLogsSuffixes[BkavApplication.languageIndex] + "...");
				break;
			case 4:
				this.messageView.setText(LocalizedStrings.uploadingToServer[BkavApplication.languageIndex]);
				this.countView.setText("");
				break;
			}
		}
	}
}
