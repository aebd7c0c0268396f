package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * OK in ScanManualOption: answers "SCAN"="OK", on which the main screen starts the scan.
 */
final class ScanManualOkListener implements View.OnClickListener {
	final ScanManualOption option;

	ScanManualOkListener(ScanManualOption option) {
		this.option = option;
	}

	@Override
	public final void onClick(View view) {
		option.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN", "OK"));
		option.finish();
	}
}
