package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Execute ACTION_VIEW intent to install the downloaded APK when the dialog button is clicked
 */
final class ApkInstallListener implements DialogInterface.OnClickListener {
	final ApkDownloadTask task;
	
	/**
	 * @param task APK download task
	 */
	ApkInstallListener(ApkDownloadTask task) {
		this.task = task;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String command = "chmod 644 " + task.context.getFilesDir() + "bms.apk";
		try {
			Runtime.getRuntime().exec(command);
		} catch (IOException e) {}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(task.context.getFilesDir() + "bms.apk")), "application/vnd.android.package-archive");
		task.activity.startActivity(intent);
	}
}
