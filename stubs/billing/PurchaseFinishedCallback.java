package billing;

/**
 * Stand-in for the in-app billing helper's purchase callback (Play billing cannot be had here);
 * purchase is null when the purchase failed.
 */
public interface PurchaseFinishedCallback {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
