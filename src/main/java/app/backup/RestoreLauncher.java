/*
 * Starts a restore from a backup fetched from a server, falling back to the local restore dialog.
 * It keeps the screen's views, a static restore button, the static selectedFlags bit set filled by
 * RestoreOptionsListener and a static countdown. restoreFromServerFolder starts a RestoreTask on
 * BACKUP/SERVER/ when a backup file is there; startServerRequest loads preferences and starts
 * ServerFileFetchThread; the two send methods post coded messages to the ProgressMessageHandler
 * built in the constructor.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.scan.SDCardBroadcastReceiver;

import java.io.File;

public final class RestoreLauncher
{
	/**
	 * Static so that RestoreOptionsListener and the static methods can reach it; each new launcher
	 * replaces it.
	 */
	static Button restoreButton;
	
	CharSequence[] labels;
	Context context;
	static int selectedFlags;
	TextView messageView;
	SharedPreferences prefs;
	static ProgressDialog progressDialog;
	
	String backupRoot = "";
	ProgressMessageHandler handler;
	
	public RestoreLauncher(Context context, TextView messageView,
			ProgressBar progressBar, TextView countView, Button restoreButton,
			RelativeLayout progressLayout)
	{
		this.labels = new CharSequence[3];
		this.context = context;
		this.messageView = messageView;
		this.progressBar = progressBar;
		this.countView = countView;
		RestoreLauncher.restoreButton = restoreButton;
		this.progressLayout = progressLayout;
		this.labels[0] = LocalizedStrings.smsLabels[BkavApplication.languageIndex];
		this.labels[1] = LocalizedStrings.callLogLabels[BkavApplication.languageIndex];
		this.labels[2] = LocalizedStrings.contactsLabels[BkavApplication.languageIndex];
		// Static, so this reset clears flags chosen through an earlier launcher.
		selectedFlags = 0;
		// backupRoot ends with a separator, so "BACKUP/SERVER/" can be appended directly.
		this.backupRoot = SDCardBroadcastReceiver.findSdCardWithBackup() +
				File.separator + "BKAV" + File.separator;
		handler = new ProgressMessageHandler(this);
		progressDialog = new ProgressDialog(this.context);
	}

	/**
	 * Static and never reset by the constructor, so it keeps counting down across launchers from
	 * its start value of 10.
	 */
	static int countdown = 10;

	ProgressBar progressBar;
	TextView countView;
	RelativeLayout progressLayout;

	// Restores the downloaded server backup, or opens the restore dialog when no backup file is there
	static void restoreFromServerFolder(RestoreLauncher launcher)
	{
		String serverDir = launcher.backupRoot + "BACKUP/SERVER/";
		// Only when all three server files are missing does it fall back to the local dialog.
		if (!new File(serverDir + "Clg.bkm").exists()
				&& !new File(serverDir + "Cts.bkm").exists()
				&& !new File(serverDir + "Mse.bkm").exists())
		{
			new RestoreDialogState(launcher.context, launcher.messageView,
					launcher.progressBar, launcher.countView, restoreButton,
					launcher.progressLayout).show();
		} else
		{
			// Mode 1 and true make RestoreTask read BACKUP/SERVER/ with the flags chosen in the
			// options dialog.
			new Thread(RestoreTask.createTask(launcher.context, selectedFlags,
					new RestoreProgressHandler(launcher.context,
							launcher.progressBar, launcher.messageView,
							launcher.countView, launcher.progressLayout,
							restoreButton), 1, true)).start();
		}
	}

	static void startServerRequest(RestoreLauncher launcher, String first, String second)
	{
		launcher.prefs = PreferenceManager.getDefaultSharedPreferences(launcher.context);
		// The fetch thread gets the launcher with prefs already set, plus the two strings as
		// passed.
		new ServerFileFetchThread(launcher, first, second).start();
	}

	static void sendStatusMessage(RestoreLauncher launcher)
	{
		Message message = launcher.handler.obtainMessage();
		Bundle bundle = new Bundle();
		// Code 3 is fixed here, while sendCountdownMessage sends the changing countdown value
		// under the same key.
		bundle.putInt("message_code", 3);
		message.setData(bundle);
		launcher.handler.sendMessage(message);
	}

	// Decrements the countdown and sends its new value as the message code
	static synchronized void sendCountdownMessage(RestoreLauncher launcher)
	{
		Message message = launcher.handler.obtainMessage();
		Bundle bundle = new Bundle();
		// The decrement comes before sending: from 10 the first call sends 9 and the next 8;
		// synchronized keeps two threads from reading the same value.
		countdown--;
		Log.e("a", String.valueOf(countdown));
		bundle.putInt("message_code", countdown);
		message.setData(bundle);
		launcher.handler.sendMessage(message);
	}
}
