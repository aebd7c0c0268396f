/*
 * Click handler that finishes the BuyRequestActivity it was created with, closing that screen.
 */
package app.main;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final BuyRequestActivity activity;
	
	CloseClickListener(BuyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
