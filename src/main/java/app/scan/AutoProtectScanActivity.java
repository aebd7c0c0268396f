package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

/**
 * Popup that scans an app just installed (extra "pkg_names"): an animation while
 * AutoProtectScanTask runs, then the safe screen or the malware screen (AutoProtectAnimationListener).
 */
public class AutoProtectScanActivity extends Activity {
	static String scanReportText;

	PackageInfo packageInfo;
	PackageInfo signaturesInfo;
	AnimationStarter animationRunner;
	ImageView progressImage;
	View animationLayout, progressAreaLayout, malwareLayout, safeLayout;
	TextView appNameView, titleView, detailView, summaryView, helpTitleView;
	Button skipSafeButton, actionButton, skipButton;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_protect_scan);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String pkgName = getIntent().getStringExtra("pkg_names");
		try {
			PackageManager pm = getPackageManager();
			packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
			signaturesInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
		} catch (Exception e) {
			// The app is gone again (or no name was given): nothing to scan.
			finish();
			return;
		}
		helpTitleView = (TextView) findViewById(R.id.help_title_autoprotect_scan);
		appNameView = (TextView) findViewById(R.id.auto_protect_app_name);
		progressAreaLayout = findViewById(R.id.auto_protect_progress_area);
		animationLayout = findViewById(R.id.auto_protect_animation_layout);
		progressImage = (ImageView) findViewById(R.id.auto_protect_progress_image);
		safeLayout = findViewById(R.id.auto_protect_safe_layout);
		skipSafeButton = (Button) findViewById(R.id.auto_protect_skip_safe);
		malwareLayout = findViewById(R.id.auto_protect_malware_layout);

		helpTitleView.setText(LocalizedStrings.autoProtectTitles[BkavApplication.languageIndex]);
		appNameView.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()));
		skipSafeButton.setText(LocalizedStrings.closeLabel[BkavApplication.languageIndex]);
		animationRunner = new AnimationStarter((AnimationDrawable) progressImage.getBackground());
		progressImage.post(animationRunner);
		new AutoProtectScanTask(this).execute();
	}

	/** With an expired licence, removing a threat needs the upgrade screen. */
	static void access$500(AutoProtectScanActivity activity, Context context) {
		Intent intent = new Intent(context, UpgradeBMSPro.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
