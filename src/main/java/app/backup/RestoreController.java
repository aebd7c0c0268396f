/*
 * Drives the restore screen. The constructor stores the views, fills three localized choice
 * labels, resolves the backup root on the SD card, and creates the message handler, dismiss
 * listener and progress dialog. startScan clears the shared backupFiles list, creates the BACKUP
 * and BACKUP/SERVER folders and starts a BackupListLoader thread. createRestoreDialog lists
 * backupFiles as checkable items, and startRestore turns the chosen paths into RestoreRunnable
 * threads on SmsBackup.pendingTasks. The static fields are shared by every instance, so each new
 * controller replaces the button, restore mode and progress dialog that the others use.
 */
package app.backup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.scan.SDCardBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RestoreController {
	/**
	 * Labels for the current language index: 0 is SMS, 1 is call log and 2 is contacts.
	 */
	CharSequence[] choices;
	ProgressBar progressBar;
	TextView statusView;
	TextView messageView;
	RelativeLayout layout;
	DialogDismissListener listener;
	static Button actionButton;
	Context context;
	String rootDir;
	SharedPreferences prefs;
	BackupMessageHandler handler;
	/**
	 * Shared list of backup file names. createRestoreDialog casts each element to String, and
	 * startScan creates or clears the list.
	 */
	static List backupFiles;
	/**
	 * Passed as the restore flag mask of every RestoreRunnable (bit 1 SMS, 2 call log, 4
	 * contacts). The constructor resets it to 0.
	 */
	static int restoreMode;
	static ProgressDialog progressDialog;

	public RestoreController(Context context2, TextView messageView2,
			ProgressBar progressBar2, TextView statusView2, Button actionButton2, RelativeLayout layout2) {
		this.choices = new CharSequence[3];
		this.rootDir = "";
		this.listener = null;
		this.context = context2;
		this.messageView = messageView2;
		this.progressBar = progressBar2;
		this.statusView = statusView2;
		RestoreController.actionButton = actionButton2;
		this.layout = layout2;
		this.choices[0] = LocalizedStrings.smsLabels[BkavApplication.languageIndex];
		this.choices[1] = LocalizedStrings.callLogLabels[BkavApplication.languageIndex];
		this.choices[2] = LocalizedStrings.contactsLabels[BkavApplication.languageIndex];
		restoreMode = 0;
		// rootDir ends with a separator so folder names such as BACKUP can be appended directly.
		this.rootDir = new StringBuilder().append(
				SDCardBroadcastReceiver.findSdCardWithBackup()).append(
				File.separator).append("BKAV").append(File.separator)
				.toString();
		handler = new BackupMessageHandler(this);
		listener = new DialogDismissListener(this, (byte) 0);
		progressDialog = new ProgressDialog(this.context);
	}

	// dialog for choosing which backup files to restore
	static Dialog createRestoreDialog(RestoreController controller) {
		// backupFiles must already exist, which startScan ensures. The dialog shows one item per
		// entry, in list order.
		int size = backupFiles.size();
		BackupSelectionListener choiceListener = new BackupSelectionListener(controller);
		AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
		builder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex], choiceListener);
		builder.setOnCancelListener(controller.listener);
		builder.setNegativeButton(LocalizedStrings.cancelLabels[BkavApplication.languageIndex], controller.listener);
		builder.setTitle(LocalizedStrings.restoreDialogTitles[BkavApplication.languageIndex]);
		CharSequence[] items = new CharSequence[size];
		for (int i = 0; i < size; i++) {
			String fileName = (String) backupFiles.get(i);
			SpannableStringBuilder item = new SpannableStringBuilder();
			item.append(fileName);
			item.append('\n');
			int length = item.length();
			item.setSpan(new RelativeSizeSpan(0.7F), length, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			items[i] = item;
		}
		// Passing null leaves every item unchecked. The same listener receives both the item
		// toggles and the OK press.
		builder.setMultiChoiceItems(items, null, choiceListener);
		return builder.create();
	}

	/**
	 * Sends the code to the controller's BackupMessageHandler inside a Bundle under the key
	 * message_code.
	 */
	static void sendMessageCode(RestoreController controller, int code) {
		Message message = controller.handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("message_code", code);
		message.setData(bundle);
		controller.handler.sendMessage(message);
	}

	// queues one restore thread per selected backup and starts the last queued one
	static void startRestore(RestoreController controller, List list) {
		for (String path : (List<String>) list) {
			// Each path gets its own runnable with source type 1, so extractBackup treats it as a
			// full file path, and all of them share the current restoreMode. Only one thread is
			// started here; the others remain in pendingTasks.
			SmsBackup.pendingTasks.push(new Thread(RestoreRunnable.newInstance(path, controller.context,
					restoreMode, new RestoreProgressHandler(controller.context, controller.progressBar,
							controller.messageView, controller.statusView, controller.layout, actionButton), 1)));
		}
		((Thread) SmsBackup.pendingTasks.pop()).start();
	}

	public final void startScan() {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Clearing the list instead of replacing it keeps the same list object for any code
		// already holding it.
		if (backupFiles != null) {
			backupFiles.clear();
		} else {
			backupFiles = new ArrayList();
		}
		
		try {
			
			File file = new File(new StringBuilder().append(this.rootDir).append("BACKUP").toString());
			if (!file.exists()) {
				file.mkdirs();
			}
			
			File serverFile = new File(new StringBuilder().append(this.rootDir).append("BACKUP/SERVER").toString());
			if (!serverFile.exists()) {
				serverFile.mkdirs();
			}
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
			BackupListLoader listLoader = new BackupListLoader(this);
			// The loader runs on its own thread, so startScan returns before the scan finishes.
			listLoader.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
