package stubserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's account service (registration, account lookup, sign-in, trusted phone,
 * e-mail and password changes, password reset). It keeps the accounts it was told about in memory
 * and answers in the "key:value" lines the program parses. It grants no licence: a registration
 * that carries a licence key is refused as an invalid key, and no end date is ever given.
 */
public final class AccountHandler implements StandInServer.Handler {
	private static final Set<String> REGISTER = set("username", "customer_name", "email", "password", "repassword",
			"emei", "phone", "deviceImei", "keysetup", "model", "number_sim");
	private static final Set<String> REGISTER_AGAIN = set("username", "customer_name", "email", "password",
			"repassword", "emei", "phone", "deviceImei", "keysetup", "model");
	private static final Set<String> CHECK_USER = set("username", "imei", "model");
	private static final Set<String> CHECK_USER_AGAIN = set("username", "imei");
	private static final Set<String> LOGIN = set("username", "password", "imei");
	private static final Set<String> TRUSTED_PHONE = set("username", "password", "emei");
	private static final Set<String> EMAIL = set("username", "password", "email");
	private static final Set<String> CHANGE_PASSWORD = set("username", "password", "newpassword");
	private static final Set<String> RESET_PASSWORD = set("username", "password", "new_password", "email");

	private static final class Account {
		String password = "";
		String customerName = "";
		String email = "";
		String trustedPhone = "";
		String deviceImei = "";
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>();

	static Set<String> set(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	private static String user(Map<String, String> fields) {
		String username = fields.get("username");
		return username.startsWith("+") ? username.substring(1) : username;
	}

	/** Whether the account exists and the password is its password. */
	synchronized boolean authenticates(String username, String password) {
		Account account = accounts.get(username.startsWith("+") ? username.substring(1) : username);
		return account != null && account.password.equals(password);
	}

	@Override
	public synchronized String answer(Map<String, String> fields) {
		Set<String> names = new HashSet<String>(fields.keySet());
		names.remove("task");
		if (names.equals(REGISTER) || names.equals(REGISTER_AGAIN)) {
			return register(fields);
		}
		if (names.equals(CHECK_USER) || names.equals(CHECK_USER_AGAIN)) {
			return checkUser(fields);
		}
		if (names.equals(LOGIN)) {
			Account account = accounts.get(user(fields));
			if (account == null || !account.password.equals(fields.get("password"))) {
				return "result:0";
			}
			return line("email", account.email) + line("emei", account.trustedPhone) + "result:1";
		}
		if (names.equals(TRUSTED_PHONE) || names.equals(EMAIL) || names.equals(CHANGE_PASSWORD)
				|| names.equals(RESET_PASSWORD)) {
			Account account = accounts.get(user(fields));
			if (account == null || !account.password.equals(fields.get("password"))) {
				return "result:0";
			}
			if (names.equals(TRUSTED_PHONE)) {
				account.trustedPhone = fields.get("emei");
			} else if (names.equals(EMAIL)) {
				account.email = fields.get("email");
			} else if (names.equals(CHANGE_PASSWORD)) {
				account.password = fields.get("newpassword");
			}
			// A reset only asks for the new code to be mailed; the stand-in mails nothing.
			return "result:1";
		}
		return null;
	}

	private String register(Map<String, String> fields) {
		String username = user(fields);
		if (fields.get("keysetup").length() > 0) {
			return "result:0";
		}
		if (username.length() == 0 || !fields.get("password").equals(fields.get("repassword"))) {
			return "result:2";
		}
		if (accounts.containsKey(username)) {
			return "result:6";
		}
		Account account = new Account();
		account.password = fields.get("password");
		account.customerName = fields.get("customer_name");
		account.email = fields.get("email");
		account.trustedPhone = fields.get("emei");
		account.deviceImei = fields.get("deviceImei");
		accounts.put(username, account);
		return "result:1";
	}

	private String checkUser(Map<String, String> fields) {
		Account account = accounts.get(user(fields));
		if (account == null) {
			return "result:0";
		}
		String imei = fields.get("imei");
		if (account.deviceImei.length() > 0 && imei.length() > 0 && !account.deviceImei.equals(imei)) {
			return "result:2";
		}
		return line("emei", account.trustedPhone) + line("custommer_name", account.customerName)
				+ line("password", account.password) + line("email", account.email) + "result:1";
	}

	private static String line(String key, String value) {
		return value == null || value.length() == 0 ? "" : key + ":" + value + "\n";
	}
}
