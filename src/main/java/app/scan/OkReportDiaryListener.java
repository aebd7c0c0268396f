package app.scan;

import android.view.View;

/**
 * OK on the scan report: closes it. The scan stays in the diary.
 */
final class OkReportDiaryListener implements View.OnClickListener {
	final ScanGeneralReportOK report;

	OkReportDiaryListener(ScanGeneralReportOK report) {
		this.report = report;
	}

	@Override
	public final void onClick(View view) {
		report.finish();
	}
}
