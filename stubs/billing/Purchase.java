package billing;

/**
 * Stand-in for the in-app billing purchase record (Play billing cannot be had here): the
 * product bought and the phone number the buyer passed as the purchase payload.
 */
public class Purchase {
	public final String productId;
	public final String phoneNumber;

	public Purchase(String productId, String phoneNumber) {
		this.productId = productId;
		this.phoneNumber = phoneNumber;
	}
}
