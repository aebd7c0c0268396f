package billing;

/**
 * Stand-in for the in-app billing helper's result type (Play billing cannot be had here): a
 * response code and its message; 0 is success.
 */
public class BillingResult {
	final int response;
	final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		if (message == null || message.trim().length() == 0) {
			this.message = BillingHelper.getResponseDesc(response);
		} else {
			this.message = message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
		}
	}

	public int getResponse() {
		return response;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message;
	}
}
