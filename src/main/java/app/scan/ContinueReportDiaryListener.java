package app.scan;

import android.view.View;

/**
 * Skip on the scan report with detections: closes it. The scan stays in the diary.
 */
final class ContinueReportDiaryListener implements View.OnClickListener {
	final ScanGeneralReportContinue report;

	ContinueReportDiaryListener(ScanGeneralReportContinue report) {
		this.report = report;
	}

	@Override
	public final void onClick(View view) {
		report.finish();
	}
}
