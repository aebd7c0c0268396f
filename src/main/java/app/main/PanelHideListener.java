package app.main;

import android.view.View;

/** Back button of the scan technology panel. */
final class PanelHideListener implements View.OnClickListener {
	final BMSActivity activity;

	PanelHideListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.scanLayoutAlt.setVisibility(View.VISIBLE);
		this.activity.scanTechnologyButtonLayout.setVisibility(View.GONE);
	}
}
