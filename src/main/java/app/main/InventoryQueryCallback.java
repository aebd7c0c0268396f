/*
 * Starts an inventory query once billing setup finishes. A failed setup, or an activity with no
 * billing helper, makes the callback do nothing. Otherwise the helper's state checks run, it is
 * marked as running the refresh inventory operation, and the query runs on a new thread.
 */
package app.main;

import billing.BillingHelper;
import billing.BillingResult;
import billing.BillingSetupListener;
import billing.InventoryListener;
import billing.InventoryQueryRunnable;

import android.os.Handler;

final class InventoryQueryCallback implements BillingSetupListener {
	final BMSActivity activity;
	
	InventoryQueryCallback(BMSActivity obj) {
		this.activity = obj;
	}

	@Override
	public final void onSetupFinished(BillingResult result) {		
		if (result.isSuccess() && this.activity.billingHelper != null) {
			BillingHelper helper = this.activity.billingHelper;
			InventoryListener listener = this.activity.helperListener;
			// The Handler is created on the thread running this callback and handed to the query
			// runnable together with the activity's listener.
			Handler handler = new Handler();
			// These checks and the async flag come before the thread starts, so the query is
			// launched only after they have run.
			helper.checkNotDisposed();
			helper.checkSetupDone("queryInventory");
			helper.flagStartAsync("refresh inventory");
			new Thread(new InventoryQueryRunnable(helper, listener, handler)).start();
		}
		return;
	}
}
