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
			if (!service.prefs.getBoolean("reportVersion", false)) {
				SharedPreferences.Editor editor = service.prefs.edit();
				editor.putBoolean("reportVersion", service.checkForUpdate());
				editor.commit();
			}
			if (NetworkTimerProcesser.syncing) {
				TelephonyManager telephonymanager = (TelephonyManager) service
						.getSystemService("phone");
				NetworkTimerProcesser.submitStatusText(service.prefs.getString(
						"verifyFirstNumber", ""), service.prefs.getString(
						"HavePhoneNumber", ""), telephonymanager.getDeviceId());
			}
			if (NetworkTimerProcesser.counter > 0) {
				TelephonyManager telephonymanager1 = (TelephonyManager) service
						.getSystemService("phone");
				NetworkTimerProcesser.submitStatus(service.prefs.getString(
						"HavePhoneNumber", ""), telephonymanager1
						.getDeviceId(), NetworkTimerProcesser.counter);
			}
			Thread.sleep(10000L);
			NetworkTimerProcesser networktimerprocesser = service;
			service.getApplicationContext();
			String s = (new StringBuilder(String
					.valueOf(Environment.getExternalStorageDirectory()
							.getAbsolutePath()))).append(File.separator)
					.append("BKAV").append(File.separator).append("IMAGE")
					.toString();
			File afile[] = (new File(s)).listFiles();
			if (afile != null) {
				File afile1[] = afile;
				int i = afile1.length;
				for (int j = 0; j < i; j++) {
					File file = afile1[j];
					String s1 = file.getAbsolutePath();
					if (s1.endsWith("jpg")) {
						NetworkTimerProcesser.uploadImage(
								networktimerprocesser.getApplicationContext(), s1);
					}
				}
			}
			Thread.sleep(10000L);
			if (!service.prefs.getBoolean("postDaily", false)
					&& service.prefs.getBoolean("avio", false)) {
				SharedPreferences.Editor editor2 = service.prefs.edit();
				editor2.putBoolean("postDaily", service.checkDailyReport());
				editor2.commit();
			}
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		} catch (final Exception ex) {

		}
		String s2 = service.prefs.getString("HavePhoneNumber", "");
		if (s2.contains("5550100001") || s2.contains("5550100002")
				|| s2.contains("5550100003") || s2.contains("555010004")) {
			AppUtils.log("Thuc hien request 12 tieng mot lan");
		}
	}
}
