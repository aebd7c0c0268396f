package billing;

import java.util.List;

/**
 * Stand-in for the in-app billing helper's inventory callback (Play billing cannot be had
 * here): the purchases the store holds for this user and not yet consumed.
 */
public interface InventoryListener {
	void onInventoryLoaded(BillingResult result, List<Purchase> ownedPurchases);
}
