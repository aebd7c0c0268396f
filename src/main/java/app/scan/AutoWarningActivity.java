package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

/**
 * Warning about one detected app (extras "type", "application_name", "package_name",
 * "md5_short"), with Uninstall and Close. Uses the malware part of the auto-protect layout.
 */
public class AutoWarningActivity extends Activity {
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_protect_scan);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Intent intent = getIntent();
		int type = intent.getIntExtra("type", 0);
		String packageName = intent.getStringExtra("package_name");
		String md5Short = intent.getStringExtra("md5_short");
		String label = type == 14 ? ThreatLabelResolver.resolve(packageName, md5Short, this)
				: ScanState.buildThreatLabel(type, md5Short);

		showWarning(this, intent, label);
		Button uninstallButton = (Button) findViewById(R.id.uninstall_malware);
		Button closeButton = (Button) findViewById(R.id.skip_uninstall_malware);
		uninstallButton.setText(BrandStrings.uninstallLabels[BkavApplication.languageIndex]);
		closeButton.setText(LocalizedStrings.closeLabel[BkavApplication.languageIndex]);
		uninstallButton.setOnClickListener(new AutoWarningUninstallClickListener(this, packageName, type));
		closeButton.setOnClickListener(new AutoWarningCloseClickListener(this));
	}

	/** Shows the malware part of the auto-protect layout: title, the app's name and its threat label. */
	static void showWarning(Activity activity, Intent intent, String label) {
		activity.findViewById(R.id.auto_protect_progress_area).setVisibility(View.GONE);
		activity.findViewById(R.id.auto_protect_malware_layout).setVisibility(View.VISIBLE);
		((TextView) activity.findViewById(R.id.help_title_autoprotect_scan)).setText(LocalizedStrings.warningTitles[BkavApplication.languageIndex]);
		((TextView) activity.findViewById(R.id.auto_protect_app_name)).setText(intent.getCharSequenceExtra("application_name"));
		((TextView) activity.findViewById(R.id.report_malware_detail)).setText(Html.fromHtml(
				BrandStrings.reportPrefixes[BkavApplication.languageIndex] + ", "
				+ BrandStrings.detectedAsTexts[BkavApplication.languageIndex]
				+ " <font color=\"#0000FF\">" + label + "</font>"));
	}

	/** With an expired licence, removing a threat needs the upgrade screen. */
	static void access$500(AutoWarningActivity activity, Context context) {
		Intent intent = new Intent(context, UpgradeBMSPro.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
