package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing helper and the store behind it (Play billing cannot be had
 * here). The store answers unpaid: setup succeeds, the inventory is empty, and a buy request is
 * refused as "billing unavailable". Only a test's own call to {@link #allowPurchases(boolean)}
 * lets the store sell; a sold item stays owned until handlePurchase consumes it.
 */
public class BillingHelper {
	private static final String TAG = "BillingHelper";

	private static boolean purchasesAllowed;
	private static final List<Purchase> owned = new ArrayList<Purchase>();

	public boolean setupDone;
	public boolean disposed;
	public boolean subscriptionsSupported;
	public Context context;
	public ServiceConnection serviceConnection;
	public StoreService service;
	public StoreService billingService;
	public int requestCode;
	public PurchaseFinishedCallback purchaseListener;
	public String purchaseItemType;
	private boolean asyncInProgress;
	private String asyncOperation = "";
	private Purchase pendingPurchase;

	/** The store's side of a buy: answers a buy request with the intent that completes it. */
	public final class StoreService {
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
				String developerPayload) throws RemoteException {
			Bundle bundle = new Bundle();
			if (disposed) {
				throw new RemoteException("Billing service disconnected.");
			}
			if (!isPurchaseAllowed()) {
				bundle.putInt("RESPONSE_CODE", 3);
				return bundle;
			}
			pendingPurchase = new Purchase(sku, developerPayload);
			bundle.putInt("RESPONSE_CODE", 0);
			bundle.putParcelable("BUY_INTENT",
					PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			return bundle;
		}
	}

	public BillingHelper(Context context, String publicKey) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	/** Test hook: lets the stand-in store sell (true) or refuse every buy (false, the default). */
	public static synchronized void allowPurchases(boolean allow) {
		purchasesAllowed = allow;
		if (!allow) {
			owned.clear();
		}
	}

	static synchronized boolean isPurchaseAllowed() {
		return purchasesAllowed;
	}

	static synchronized List<Purchase> ownedPurchases() {
		return new ArrayList<Purchase>(owned);
	}

	public void init() {
		billingService = new StoreService();
	}

	public void startSetup(BillingSetupListener listener) {
		checkNotDisposed();
		if (setupDone) {
			throw new IllegalStateException("IAB helper is already set up.");
		}
		logDebug("Starting in-app billing setup.");
		if (billingService == null) {
			init();
		}
		service = billingService;
		subscriptionsSupported = false;
		setupDone = true;
		if (listener != null) {
			listener.onSetupFinished(new BillingResult(0, "Setup successful."));
		}
	}

	public void ensureSetup() {
		checkNotDisposed();
	}

	public void checkNotDisposed() {
		if (disposed) {
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
		}
	}

	public void checkSetupDone(String operation) {
		if (!setupDone) {
			logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	public void flagStartAsync(String operation) {
		if (asyncInProgress) {
			throw new IllegalStateException("Can't start async operation (" + operation
					+ ") because another async operation(" + asyncOperation + ") is in progress.");
		}
		asyncOperation = operation;
		asyncInProgress = true;
		logDebug("Starting async operation: " + operation);
	}

	public void flagEndAsync() {
		logDebug("Ending async operation: " + asyncOperation);
		asyncOperation = "";
		asyncInProgress = false;
	}

	public int getResponseCodeFromBundle(Bundle bundle) {
		Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
		if (code == null) {
			return 0;
		}
		if (code instanceof Integer) {
			return ((Integer) code).intValue();
		}
		if (code instanceof Long) {
			return (int) ((Long) code).longValue();
		}
		throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
	}

	public static String getResponseDesc(int code) {
		String[] store = { "OK", "User Canceled", "Unknown", "Billing Unavailable", "Item unavailable",
				"Developer Error", "Error", "Item Already Owned", "Item not owned" };
		String[] helper = { "0:OK", "-1001:Remote exception during initialization",
				"-1002:Bad response received", "-1003:Purchase signature verification failed",
				"-1004:Send intent failed", "-1005:User cancelled", "-1006:Unknown purchase response",
				"-1007:Missing token", "-1008:Unknown error", "-1009:Subscriptions not available",
				"-1010:Invalid consumption attempt" };
		if (code <= -1000) {
			int index = -1000 - code;
			if (index >= 0 && index < helper.length) {
				return helper[index];
			}
			return code + ":Unknown IAB Helper Error";
		}
		if (code < 0 || code >= store.length) {
			return code + ":Unknown";
		}
		return store[code];
	}

	/**
	 * Completes the buy started with getBuyIntent. Returns false when the result is not for the
	 * buy request, so the caller handles it itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		checkNotDisposed();
		checkSetupDone("handleActivityResult");
		flagEndAsync();
		Purchase purchase = pendingPurchase;
		pendingPurchase = null;
		BillingResult result;
		if (resultCode == Activity.RESULT_OK && purchase != null && isPurchaseAllowed()) {
			synchronized (BillingHelper.class) {
				owned.add(purchase);
			}
			result = new BillingResult(0, "Success");
		} else {
			purchase = null;
			result = new BillingResult(-1005, "User canceled.");
		}
		if (purchaseListener != null) {
			purchaseListener.onPurchaseFinished(result, purchase);
		}
		return true;
	}

	/** Consumes an owned purchase and tells the callback whether it was consumed. */
	public void handlePurchase(Purchase purchase, InventoryQueryCallback callback) {
		checkNotDisposed();
		checkSetupDone("consume");
		boolean consumed;
		synchronized (BillingHelper.class) {
			consumed = owned.remove(purchase);
		}
		BillingResult result = consumed ? new BillingResult(0, "Successful consume of sku " + purchase.productId)
				: new BillingResult(8, "Item not owned");
		if (callback != null) {
			callback.onQueryFinished(result);
		}
	}

	public void logDebug(String message) {
		Log.d(TAG, message);
	}

	public void logError(String message) {
		Log.e(TAG, "In-app billing error: " + message);
	}
}
