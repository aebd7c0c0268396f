/*
 * Turns messages from restore work into actions on the restore screen. Each message's data bundle
 * carries an integer "message_code", and the handler acts on RestoreController's static progress
 * dialog and action button, with text picked by the current language index.
 */
package app.backup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.main.BkavApplication;

import java.util.ArrayList;
import java.util.List;

final class BackupMessageHandler extends Handler {

	RestoreController owner;

	public BackupMessageHandler(RestoreController parent) {
		this.owner = parent;
	}

	/**
	 * Only codes 1 to 7 do anything; any other code, including 0 when the key is missing, is
	 * ignored.
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		int messageCode = bundle.getInt("message_code");
		if (messageCode == 1) {
			// The upload runs on a new thread so that handleMessage returns at once.
			Thread restoreUploadThread = new Thread(new UploadTask(owner));
			restoreUploadThread.start();
		} else if (messageCode == 2) {
			RestoreController.actionButton.setEnabled(false);
			String filePath = bundle.getString("file_path");
			List<String> files = new ArrayList<String>();
			// The one "file_path" string is wrapped in a one-item list because startRestore takes
			// a list of files.
			files.add(filePath);
			RestoreController.startRestore(owner, files);
		} else if (messageCode == 3) {
			RestoreController.progressDialog.setMessage(MessageStrings.downloadingMessages[BkavApplication.languageIndex]);
			RestoreController.progressDialog.show();
		} else if (messageCode == 4) {
			RestoreController.progressDialog.dismiss();
		} else if (messageCode == 5) {
			RestoreController.progressDialog.setMessage(MessageStrings.arrangingFilesMessages[BkavApplication.languageIndex]);
			RestoreController.progressDialog.show();
		} else if (messageCode == 6) {
			if(RestoreController.progressDialog.isShowing())
				RestoreController.progressDialog.dismiss();
			RestoreController.createRestoreDialog(owner).show();
		} else if (messageCode == 7) {
			RestoreController.progressDialog.dismiss();
			RestoreController.actionButton.setEnabled(true);
		}
	}
}
