package app.main;

import android.view.View;

/** Advanced-scan box: handled by BMSActivity.onClickScanAdvancedCheckbox (licence check). */
final class ScanAdvancedClickListener implements View.OnClickListener {
	final BMSActivity activity;

	ScanAdvancedClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onClickScanAdvancedCheckbox(view);
	}
}
