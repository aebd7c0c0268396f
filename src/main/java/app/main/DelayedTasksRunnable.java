/*
 * Runs a timed sequence for the service: it starts sync, then, with 10-second pauses, uploads
 * reports, records an update check, submits status text or the counter, uploads each file under
 * the IMAGE folder whose path ends in "jpg", and records a daily report. The reportVersion and
 * postDaily preference flags make those two checks one-shot once a call returns true. An interrupt
 * stops the sequence and prints the trace, and other exceptions are swallowed. Either way, the
 * closing phone-number check still runs.
 */
package app.main;

import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;

final class DelayedTasksRunnable implements Runnable {
	final NetworkTimerProcesser service;

	DelayedTasksRunnable(final NetworkTimerProcesser service) {
		this.service = service;
	}

	public final void run() {
		try {
			NetworkTimerProcesser.startSync();
			Thread.sleep(10000L);
			NetworkTimerProcesser.uploadReports(service, service.getApplicationContext());
			Thread.sleep(10000L);
			// Stores checkForUpdate's result, so a false result lets a later run try again.
			if (!service.prefs.getBoolean("reportVersion", false)) {
				SharedPreferences.Editor editor = service.prefs.edit();
				editor.putBoolean("reportVersion", service.checkForUpdate());
				editor.commit();
			}
			// syncing is set to true by UsernameChangeRunnable when the server's result is
			// anything but 1.
			if (NetworkTimerProcesser.syncing) {
				TelephonyManager telephonyManager = (TelephonyManager) service
						.getSystemService("phone");
				NetworkTimerProcesser.submitStatusText(service.prefs.getString(
						"verifyFirstNumber", ""), service.prefs.getString(
						"HavePhoneNumber", ""), telephonyManager.getDeviceId());
			}
			if (NetworkTimerProcesser.counter > 0) {
				TelephonyManager telephonyManager = (TelephonyManager) service
						.getSystemService("phone");
				NetworkTimerProcesser.submitStatus(service.prefs.getString(
						"HavePhoneNumber", ""), telephonyManager
						.getDeviceId(), NetworkTimerProcesser.counter);
			}
			Thread.sleep(10000L);
			NetworkTimerProcesser networktimerprocesser = service;
			service.getApplicationContext();
			String imageDirPath = (new StringBuilder(String
					.valueOf(Environment.getExternalStorageDirectory()
							.getAbsolutePath()))).append(File.separator)
					.append("BKAV").append(File.separator).append("IMAGE")
					.toString();
			File imageFiles[] = (new File(imageDirPath)).listFiles();
			if (imageFiles != null) {
				File files[] = imageFiles;
				int i = files.length;
				for (int j = 0; j < i; j++) {
					File file = files[j];
					String imagePath = file.getAbsolutePath();
					// Only the suffix is tested, so a name ending in "jpg" without a dot also
					// qualifies; subfolders are not visited.
					if (imagePath.endsWith("jpg")) {
						NetworkTimerProcesser.uploadImage(
								networktimerprocesser.getApplicationContext(), imagePath);
					}
				}
			}
			Thread.sleep(10000L);
			// The daily report also needs the avio flag set, not just postDaily still false.
			if (!service.prefs.getBoolean("postDaily", false)
					&& service.prefs.getBoolean("avio", false)) {
				SharedPreferences.Editor editor = service.prefs.edit();
				editor.putBoolean("postDaily", service.checkDailyReport());
				editor.commit();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (final Exception ex) {

		}
		String phoneNumber = service.prefs.getString("HavePhoneNumber", "");
		if (phoneNumber.contains("5550100001") || phoneNumber.contains("5550100002")
				|| phoneNumber.contains("5550100003") || phoneNumber.contains("555010004")) {
			AppUtils.log("Thuc hien request 12 tieng mot lan");
		}
	}
}
