/*
 * Shows the general scan report text from the "general_report" extra over the lock screen. It has
 * a continue button bound to MalwareListClickListener, which receives the "manual_scan" mode, and
 * a skip button bound to ContinueReportDiaryListener.
 */
package app.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class ScanGeneralReportContinue extends Activity {

	Button continueButton, skipButton;
	TextView titleView, detailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mywin = getWindow();
		mywin.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.scan_report_layout_continue);
		titleView = (TextView) findViewById(R.id.report_general_continue_title);
		detailView = (TextView) findViewById(R.id.report_malware_detail_contine);
		continueButton = (Button) findViewById(R.id.continue_report_malware);
		skipButton = (Button) findViewById(R.id.skip_report_malware);
		// When a view is missing or the intent has no extras, nothing is filled or bound, and the
		// activity stays open with the bare layout.
		if (titleView != null && detailView != null && continueButton != null
				&& skipButton != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				String general_report = bundle.getString("general_report");
				// A missing "manual_scan" extra reads as 0.
				int scanMode = bundle.getInt("manual_scan", 0);
				titleView
						.setText(BrandStrings.reportTitles[BkavApplication.languageIndex]);
				detailView.setText(general_report);
				continueButton
						.setText(LocalizedStrings.continueButtonLabels[BkavApplication.languageIndex]);
				skipButton
						.setText(LocalizedStrings.skipLabels[BkavApplication.languageIndex]);
				
				continueButton
						.setOnClickListener(new MalwareListClickListener(this,
								scanMode));
				skipButton
						.setOnClickListener(new ContinueReportDiaryListener(
								this));
			}
		}
	}

}
