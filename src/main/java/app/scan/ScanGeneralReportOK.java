/*
 * Shows the general scan report from the "general_report" extra over the lock screen, with a
 * single OK button bound to OkReportDiaryListener.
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

public class ScanGeneralReportOK extends Activity {

	Button okButton;
	TextView titleView, detailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mywin = getWindow();
		mywin.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.scan_report_layout_ok);
		titleView = (TextView) findViewById(R.id.report_general_ok_malware_title);
		detailView = (TextView) findViewById(R.id.report_malware_detail_ok);
		okButton = (Button) findViewById(R.id.ok_malware_report);
		// A missing view or absent extras leaves the layout unfilled and the activity open; it
		// does not finish.
		if (titleView != null && detailView != null && okButton != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				String general_report = bundle.getString("general_report");
				titleView
						.setText(BrandStrings.reportTitles[BkavApplication.languageIndex]);
				detailView.setText(general_report);
				okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
				okButton.setOnClickListener(new OkReportDiaryListener(this));
			}
		}
	}
}
