package billing;

import android.os.Handler;

import java.util.List;

/**
 * Stand-in for the in-app billing helper's background inventory query (Play billing cannot be
 * had here): reads what the stand-in store holds and posts it to the listener on the handler's
 * thread.
 */
public class InventoryQueryRunnable implements Runnable {
	private final BillingHelper helper;
	private final InventoryListener listener;
	private final Handler handler;

	public InventoryQueryRunnable(BillingHelper helper, InventoryListener listener, Handler handler) {
		this.helper = helper;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		final List<Purchase> owned = BillingHelper.ownedPurchases();
		final BillingResult result = new BillingResult(0, "Inventory refresh successful.");
		helper.flagEndAsync();
		if (!helper.disposed && listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInventoryLoaded(result, owned);
				}
			});
		}
	}
}
