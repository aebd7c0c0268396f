package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

import java.io.File;

/**
 * Shown for each detection of a manual scan (extras "type", "apk_path", "application_name"), with
 * Remove and Skip. The scan thread waits on ScanController.scanLock until this screen is gone.
 */
public class ManualScanWarningActivity extends Activity implements View.OnClickListener {
	private int type;
	private String apkPath;
	private Button removeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_protect_scan);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		apkPath = intent.getStringExtra("apk_path");
		String md5Short = ScanState.getFileHashPrefix(apkPath);
		String label = type == 14 ? ThreatLabelResolver.resolve(apkPath, md5Short, this)
				: ScanState.buildThreatLabel(type, md5Short);

		AutoWarningActivity.showWarning(this, intent, label);
		removeButton = (Button) findViewById(R.id.uninstall_malware);
		Button skipButton = (Button) findViewById(R.id.skip_uninstall_malware);
		removeButton.setText(LocalizedStrings.removeLabels[BkavApplication.languageIndex]);
		skipButton.setText(LocalizedStrings.skipLabels[BkavApplication.languageIndex]);
		removeButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		finish();
		if (view != removeButton)
			return;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// As in the auto-protect screens, an expired licence removes only type 11.
		if (prefs.getBoolean("experied", false) && type != 11) {
			startActivity(new Intent(getApplicationContext(), UpgradeBMSPro.class));
			return;
		}
		String packageName = installedPackage(apkPath);
		if (packageName != null) {
			startActivity(new Intent("android.intent.action.UNINSTALL_PACKAGE", Uri.parse("package:" + packageName)));
			ScanState.flaggedCount++;
		} else if (apkPath != null && new File(apkPath).delete()) {
			ScanState.flaggedCount++;
		}
	}

	/** The installed package whose APK is at the path, or null for a file on storage. */
	private String installedPackage(String path) {
		for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
			if (info.sourceDir != null && info.sourceDir.equals(path))
				return info.packageName;
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Wakes the scan thread, whichever way this screen closed.
		Object lock = ScanController.scanLock;
		if (lock != null) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}
}
