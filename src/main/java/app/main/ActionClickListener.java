/*
 * Click handler that opens the purchase screen for the stored activity and ignores any exception
 * the call throws.
 */
package app.main;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final BuyRequestActivity activity;
	
	ActionClickListener(BuyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			AppUtils.openPurchaseScreen(activity);
		} catch (Exception exitException) {
			
		}
	}
}
