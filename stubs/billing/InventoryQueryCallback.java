package billing;

/**
 * Stand-in for the in-app billing helper's consume callback (Play billing cannot be had here):
 * told whether the purchase handed to BillingHelper.handlePurchase was consumed.
 */
public interface InventoryQueryCallback {
	void onQueryFinished(BillingResult result);
}
