package billing;

/** Stand-in for the in-app billing helper's setup callback (Play billing cannot be had here). */
public interface BillingSetupListener {
	void onSetupFinished(BillingResult result);
}
