package app.main;

import java.util.List;

import billing.BillingResult;
import billing.HelperListener;
import billing.Purchase;

/**
 * Inventory listener of the in-app billing set-up: an annual licence bought by this account and
 * not yet consumed goes through the same consume step as a new purchase (PurchaseFinishedHandler).
 */
final class BillingEventHandler implements HelperListener {
	final BMSActivity activity;

	BillingEventHandler(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInventoryLoaded(BillingResult result, List<Purchase> ownedPurchases) {
		if (this.activity.billingHelper == null || result.isFailure()) {
			return;
		}
		for (Purchase purchase : ownedPurchases) {
			if (purchase.productId.equals("bms.main.annual_purchase") && this.activity.isSameAccount(purchase)) {
				this.activity.billingHelper.handlePurchase(purchase, this.activity.inventoryQueryCallback);
				return;
			}
		}
	}
}
