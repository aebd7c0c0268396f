/*
 * Handles a tap on the annual-purchase button by choosing between the login-or-order screen, a
 * paid-license message, or an in-app billing purchase. The purchase path drives the activity's
 * BillingHelper in a fixed order: setup, setup check, async flag, buy-intent request, then launch
 * with request code 1991. Every failure branch calls flagEndAsync before building a BillingResult
 * and passing it to the activity's purchase callback, if one is set. A successful launch leaves
 * the async flag raised and stores the request state on the helper, because the outcome arrives
 * later through the activity.
 */
package app.main;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import billing.BillingHelper;
import billing.BillingResult;
import billing.PurchaseFinishedCallback;

final class AnnualPurchaseClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private AnnualPurchaseClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    AnnualPurchaseClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        // A nonzero stored location (default 0) goes to login or ordering instead of purchasing,
        // whichever value SPECIAL_SCENARIO has.
        if (this.activity.prefs.getInt("Account's Location", 0) != 0) {
            if (this.activity.prefs.getInt("SPECIAL_SCENARIO", 0) == 1) {
                this.activity.openLoginOrOrderScreen();
                return;
            }
            this.activity.openLoginOrOrderScreen();
        } else if (!this.activity.prefs.getBoolean("experied", false)) {
            this.activity.showErrorDialog("You are using paid Bkav Mobile Security license!");
        } else {
            this.activity.setWaitScreenVisible(true);
            // Sent as the developer payload argument of getBuyIntent; it is an empty string when
            // no number is stored.
            String ownerPhone = this.activity.prefs.getString("HavePhoneNumber", "");
            BillingHelper billHelper = this.activity.billingHelper;
            PurchaseFinishedCallback purchaseCb = this.activity.purchaseFinishedCallback;
            // From here on, each exit path must either call flagEndAsync or hand the pending
            // purchase to the launched intent.
            billHelper.ensureSetup();
            billHelper.checkSetupDone("launchPurchaseFlow");
            billHelper.flagStartAsync("launchPurchaseFlow");
            // The item is always of type "inapp", so the subscription check never fails here.
            if (!"inapp".equals("subs") || billHelper.subscriptionsSupported) {
                BillingResult result;
                try {
                    billHelper.logDebug("Constructing buy intent for " + "bms.main.annual_purchase" + ", item type: " + "inapp");
                    // Requests billing API version 3 for this app's package, the fixed annual SKU
                    // and item type "inapp".
                    Bundle buyIntentBundle = billHelper.billingService.getBuyIntent(3, billHelper.context.getPackageName(), "bms.main.annual_purchase", "inapp", ownerPhone);
                    int response = billHelper.getResponseCodeFromBundle(buyIntentBundle);
                    // Response 0 means the buy intent is ready; any other code is logged and
                    // reported to the callback with no purchase launched.
                    if (response != 0) {
                        billHelper.logError("Unable to buy item, Error response: " + BillingHelper.getResponseDesc(response));
                        billHelper.flagEndAsync();
                        result = new BillingResult(response, "Unable to buy item");
                        // With no callback set, the failure is only logged.
                        if (purchaseCb != null) {
                            purchaseCb.onPurchaseFinished(result, null);
                            return;
                        }
                        return;
                    }
                    PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                    billHelper.logDebug("Launching buy intent for " + "bms.main.annual_purchase" + ". Request code: 1991");
                    // The request code, callback and item type are stored before launching because
                    // the purchase result comes back to the activity, not to this method.
                    billHelper.requestCode = 1991;
                    billHelper.purchaseListener = purchaseCb;
                    billHelper.purchaseItemType = "inapp";
                    // Launches the billing UI with an empty fill-in intent and all flag arguments
                    // set to zero.
                    this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1991, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
                } catch (IntentSender.SendIntentException e) {
                    billHelper.logError("SendIntentException while launching purchase flow for sku " + "bms.main.annual_purchase");
                    e.printStackTrace();
                    billHelper.flagEndAsync();
                    // Each exception type maps to its own negative result code, so the callback
                    // can tell a launch failure from a service failure.
                    result = new BillingResult(-1004, "Failed to send intent.");
                    if (purchaseCb != null) {
                        purchaseCb.onPurchaseFinished(result, null);
                    }
                } catch (RemoteException e2) {
                    billHelper.logError("RemoteException while launching purchase flow for sku " + "bms.main.annual_purchase");
                    e2.printStackTrace();
                    billHelper.flagEndAsync();
                    result = new BillingResult(-1001, "Remote exception while starting purchase flow");
                    if (purchaseCb != null) {
                        purchaseCb.onPurchaseFinished(result, null);
                    }
                }
            } else {
                BillingResult r = new BillingResult(-1009, "Subscriptions are not available.");
                billHelper.flagEndAsync();
                if (purchaseCb != null) {
                    purchaseCb.onPurchaseFinished(r, null);
                }
            }
        }
    }
}
