/*
 * Handles the end of an in-app purchase: failures and purchases failing the activity's account
 * check end with an error dialog and the wait screen hidden, while a successful purchase of the
 * annual product is handed to billingHelper.handlePurchase with the activity's inventory callback.
 */
package app.main;

import android.util.Log;

import billing.BillingResult;
import billing.PurchaseFinishedCallback;
import billing.Purchase;

final class PurchaseFinishedHandler implements PurchaseFinishedCallback {
    final BMSActivity activity;

    PurchaseFinishedHandler(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (activity.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            activity.showErrorDialog("Error purchasing: " + result);
            activity.setWaitScreenVisible(false);
            return;
        }
        if (!activity.isSameAccount(purchase)) {
            activity.showErrorDialog("Error purchasing. Authenticity verification failed.");
            activity.setWaitScreenVisible(false);
            return;
        }
        Log.d("In-app billing", "Purchase successful.");
        // Other product IDs stop here, with no further call and the wait screen left as it is.
        if (purchase.productId.equals("bms.main.annual_purchase")) {
            activity.billingHelper.handlePurchase(purchase,
                    activity.inventoryQueryCallback);
        }
    }
}
