/*
 * Reacts to the end of a billing inventory query: on success it shows the renewal message and
 * commits "experied" as false, then refreshes the buy button and hides the wait screen.
 */
package app.main;

import android.content.SharedPreferences;

import billing.BillingResult;
import billing.InventoryQueryCallback;

final class InventoryQueryListener implements InventoryQueryCallback {
    final BMSActivity activity;

    InventoryQueryListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryFinished(BillingResult result) {
        // With no billing helper the callback does nothing, leaving the wait screen as it is.
        if (activity.billingHelper == null) {
            return;
        }
        if (result.isSuccess()) {
            activity.showErrorDialog(LocalizedStrings.licenseRenewSuccessMessages[BkavApplication.languageIndex]);
            SharedPreferences.Editor ed = activity.prefsEditor;
            ed.putBoolean("experied", false);
            ed.commit();
        }
        // Runs whether or not the query succeeded.
        activity.hideBuyButtonIfNotExpired();
        activity.setWaitScreenVisible(false);
    }
}
