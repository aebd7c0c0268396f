package app.backup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.main.BkavApplication;

import java.util.ArrayList;
import java.util.List;

final class BackupMessageHandler extends Handler {

	BackupActivity owner;

	public BackupMessageHandler(BackupActivity parent) {
		this.owner = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		int messageCode = bundle.getInt("message_code");
		if (messageCode == 1) {
			Thread restoreUploadThread = new Thread(new UploadTask(owner));
			restoreUploadThread.start();
		} else if (messageCode == 2) {
			BackupActivity.actionButton.setEnabled(false);
			String filePath = bundle.getString("file_path");
			List<String> files = new ArrayList<String>();
			files.add(filePath);
			owner.handleFiles(files);
		} else if (messageCode == 3) {
			BackupActivity.progressDialog.setMessage(MessageStrings.downloadingMessages[BkavApplication.languageIndex]);
			BackupActivity.progressDialog.show();
		} else if (messageCode == 4) {
			BackupActivity.progressDialog.dismiss();
		} else if (messageCode == 5) {
			BackupActivity.progressDialog.setMessage(MessageStrings.arrangingFilesMessages[BkavApplication.languageIndex]);
			BackupActivity.progressDialog.show();
		} else if (messageCode == 6) {
			if(BackupActivity.progressDialog.isShowing())
				BackupActivity.progressDialog.dismiss();
			BackupActivity.getCompleteDialog(owner).show();
		}
	}
}
