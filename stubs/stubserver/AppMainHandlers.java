package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's server, part two: the requests of the main package (app.main). Each
 * handler knows its requests by their exact set of form fields and answers from its own small
 * data (the current release, the spam rules, the sale-off texts) and from what earlier requests
 * told it (reports, orders, customer details, trusted phones, locations). It serves the licence
 * agreement and the current release's download as pages. Licence keys are always
 * refused and no licence is ever reported: the server knows of none.
 * {@link #addTo(StandInServer)} adds them all; they are independent of the order of the other
 * areas' handlers except for the username-only request (see {@link AccountStatus}).
 */
public final class AppMainHandlers {
	/** The setting (a system property) naming the newest release the stand-in server offers. */
	public static final String VERSION_PROPERTY = "stubserver.version";

	/** The licence agreement, served at the address of the welcome screen's link. */
	static final String AGREEMENT = "END-USER LICENCE AGREEMENT\n\n"
			+ "1. This agreement is between you and the maker of this mobile security application. By installing,\n"
			+ "copying or using the application you accept it; if you do not, do not use the application.\n"
			+ "2. You may install and use one copy on one phone. The paid features need a valid licence, which\n"
			+ "ends on its end date unless renewed.\n"
			+ "3. To scan, block, back up and protect your phone, the application sends the data these jobs need\n"
			+ "(your phone number, application names and signatures, backups you ask for) to the maker's server.\n"
			+ "4. The application is provided as is; the maker is not liable for loss of data or other damage\n"
			+ "arising from its use, as far as the law allows.\n";

	/** The newest release the stand-in server offers: its setting, by default the app's own version. */
	static String currentVersion() {
		return System.getProperty(VERSION_PROPERTY, "3.0.10.43");
	}

	private AppMainHandlers() {
	}

	/** Adds every handler of this part to the server; returns the shared state for tests. */
	public static State addTo(StandInServer server) {
		State state = new State();
		server.add(new AccountStatus(state)).add(new VersionCheck())
				.add(new Reports(state)).add(new ServerMessages(state)).add(new SaleOff())
				.add(new AccountRecords(state)).add(new Orders(state)).add(new Uploads(state));
		server.page("/eula_v.txt", fields -> AGREEMENT)
				.page("/app/Mobile Security.apk", fields -> "Release package, version " + currentVersion() + "\n");
		return state;
	}

	/** What the server has been told, kept in memory. */
	public static final class State {
		public final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
		public final Map<String, String> dailyReports = new LinkedHashMap<String, String>();
		public final Map<String, Map<String, String>> customers = new LinkedHashMap<String, Map<String, String>>();
		public final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
		public final Map<String, String> trustedPhones = new LinkedHashMap<String, String>();
		public final Map<String, String> macAddresses = new LinkedHashMap<String, String>();
		public final Map<String, String> deviceStatus = new LinkedHashMap<String, String>();
		public final Map<String, String> renamedAccounts = new LinkedHashMap<String, String>();
		public final Map<String, String> logs = new LinkedHashMap<String, String>();
		public final Map<String, String> locations = new LinkedHashMap<String, String>();
		/** Spam rules in publication order; a client sends how many it has applied. */
		public final List<String> spamRules = new ArrayList<String>(Arrays.asList(
				"you have won a prize", "claim your reward now", "blacklist:19001560"));
		/** Security notices ("type", "title", "url", "content"); none unless one is published. */
		public final List<Map<String, String>> securityNotices = new ArrayList<Map<String, String>>();

		public synchronized void publishSecurityNotice(int type, String title, String url, String content) {
			Map<String, String> notice = new LinkedHashMap<String, String>();
			notice.put("type", String.valueOf(type));
			notice.put("title", title);
			notice.put("url", url);
			notice.put("content", content);
			securityNotices.add(notice);
		}
	}

	static boolean fieldsAre(Map<String, String> fields, String... names) {
		Set<String> expected = new HashSet<String>(Arrays.asList(names));
		return fields.keySet().equals(expected);
	}

	static String value(Map<String, String> fields, String name) {
		String value = fields.get(name);
		return value == null ? "" : value;
	}

	/** Version order of dotted numbers ("3.0.10.43"); a missing part counts as 0. */
	static int compareVersions(String first, String second) {
		String[] a = first.trim().split("\\.");
		String[] b = second.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0;
			int y = i < b.length ? number(b[i]) : 0;
			if (x != y) {
				return x > y ? 1 : -1;
			}
		}
		return 0;
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The request that carries only "username". The program sends it for five things and reads
	 * each from the same answer: the newest version (first line, "version:"), the account's
	 * licence end ("result:", with no licence known: 0), the Thai renewal and the expired-blocking
	 * quota (both "result:", 0 = nothing on record), and the pro customer's details (a line of
	 * "%%name::…%%address::…" pieces, only when the customer has sent them).
	 */
	public static final class AccountStatus implements StandInServer.Handler {
		private final State state;

		AccountStatus(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			if (!fieldsAre(fields, "username")) {
				return null;
			}
			StringBuilder answer = new StringBuilder("version:" + currentVersion() + "\nresult:0\n");
			Map<String, String> customer;
			synchronized (state) {
				customer = state.customers.get(value(fields, "username"));
			}
			if (customer != null) {
				for (String key : new String[] { "name", "address", "phone", "email" }) {
					answer.append("%%").append(key).append("::").append(value(customer, key));
				}
			}
			return answer.toString();
		}
	}

	/**
	 * Version check with the installed version ("result:1" when the server has a newer one) and
	 * the update-notice request by OS type ("result::1||content::" with the release for Android,
	 * os_type 2).
	 */
	public static final class VersionCheck implements StandInServer.Handler {
		@Override
		public String answer(Map<String, String> fields) {
			if (fieldsAre(fields, "username", "version", "model", "os_version")) {
				return "result:" + (compareVersions(currentVersion(), value(fields, "version")) > 0 ? "1" : "0");
			}
			if (fieldsAre(fields, "os_type", "language_id")) {
				return "2".equals(value(fields, "os_type")) ? "result::1||content::" + currentVersion() : "result::0";
			}
			return null;
		}
	}

	/** Blocked-call/SMS reports (kept; "result:1" lets the client delete its copy) and the daily report. */
	public static final class Reports implements StandInServer.Handler {
		private final State state;

		Reports(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			if (fieldsAre(fields, "username", "time", "rt", "detail", "bmstype", "num", "bms_version")) {
				synchronized (state) {
					state.reports.add(new LinkedHashMap<String, String>(fields));
				}
				return "result:1";
			}
			if (fieldsAre(fields, "username", "os_type", "id_daily", "rp_type")) {
				synchronized (state) {
					state.dailyReports.put(value(fields, "username"), value(fields, "id_daily"));
				}
				return "result:1";
			}
			return null;
		}
	}

	/**
	 * The periodic message request: the spam rules the client has not applied yet (it sends how
	 * many it has), the newest version, and any published security notice; the parts are joined
	 * with "@@", the rules with the program's list separator.
	 */
	public static final class ServerMessages implements StandInServer.Handler {
		private final State state;

		ServerMessages(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			if (!fieldsAre(fields, "username", "id_spamlaw", "usertype", "language_id")) {
				return null;
			}
			int applied = number(value(fields, "id_spamlaw"));
			List<String> parts = new ArrayList<String>();
			synchronized (state) {
				if (applied < state.spamRules.size()) {
					StringBuilder rules = new StringBuilder();
					for (int i = Math.max(applied, 0); i < state.spamRules.size(); i++) {
						if (rules.length() > 0) {
							rules.append("\u1ea5\u1ea7");
						}
						rules.append(state.spamRules.get(i));
					}
					parts.add("spamlaw:result:" + rules);
				}
				parts.add("version:version:" + currentVersion());
				for (Map<String, String> notice : state.securityNotices) {
					parts.add("securitynotify:result::1||type::" + notice.get("type") + "||title::" + notice.get("title")
							+ "||url::" + notice.get("url") + "||content::" + notice.get("content"));
				}
			}
			return String.join("@@", parts);
		}
	}

	/** Sale-off texts for the buy notification and pop-up, in the client's language. */
	public static final class SaleOff implements StandInServer.Handler {
		@Override
		public String answer(Map<String, String> fields) {
			if (!fieldsAre(fields, "username", "language_id")) {
				return null;
			}
			if ("1".equals(value(fields, "language_id"))) {
				return "notify:(Giảm 20% khi mua 2 năm)@@popup:Giảm 20% khi mua bản quyền 2 năm";
			}
			return "notify:(20% off a 2-year licence)@@popup:Get 20% off when you buy a 2-year licence";
		}
	}

	/**
	 * Account-side records: device status by type, a change of account number, a new trusted
	 * phone (needs the account's password hash), the Wi-Fi MAC address and the pro customer's
	 * details.
	 */
	public static final class AccountRecords implements StandInServer.Handler {
		private final State state;

		AccountRecords(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			String username = value(fields, "username");
			synchronized (state) {
				if (fieldsAre(fields, "username", "imei", "type")) {
					state.deviceStatus.put(username, value(fields, "type"));
					return "result:1";
				}
				if (fieldsAre(fields, "old_username", "imei", "new_username")) {
					state.renamedAccounts.put(value(fields, "old_username"), value(fields, "new_username"));
					return "result:1";
				}
				if (fieldsAre(fields, "username", "password", "emei")) {
					if (username.length() == 0 || value(fields, "password").length() == 0) {
						return "result:0";
					}
					state.trustedPhones.put(username, value(fields, "emei"));
					return "result:1";
				}
				if (fieldsAre(fields, "username", "pass", "type", "value")) {
					if (username.length() == 0 || value(fields, "value").length() == 0) {
						return "result:0";
					}
					state.macAddresses.put(username, value(fields, "value"));
					return "result:1";
				}
				if (fieldsAre(fields, "username", "name", "address", "phone", "email")) {
					if (username.length() == 0 || value(fields, "name").length() == 0) {
						return "result:0";
					}
					state.customers.put(username, new LinkedHashMap<String, String>(fields));
					return "result:1";
				}
			}
			return null;
		}
	}

	/** Card orders: kept when they carry a name, a contact and a number of cards. */
	public static final class Orders implements StandInServer.Handler {
		private final State state;

		Orders(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			if (!fieldsAre(fields, "username", "ten", "diachi", "contact", "imei", "emei", "email", "orderNumber")) {
				return null;
			}
			if (value(fields, "ten").length() == 0 || value(fields, "contact").length() == 0
					|| number(value(fields, "orderNumber")) <= 0) {
				return "result:0";
			}
			synchronized (state) {
				state.orders.add(new LinkedHashMap<String, String>(fields));
			}
			return "result:1";
		}
	}

	/** The support log file and the anti-theft GPS fix: kept per account. */
	public static final class Uploads implements StandInServer.Handler {
		private final State state;

		Uploads(State state) {
			this.state = state;
		}

		@Override
		public String answer(Map<String, String> fields) {
			synchronized (state) {
				if (fieldsAre(fields, "username", "logname", "log")) {
					state.logs.put(value(fields, "username"), value(fields, "log"));
					return "result:1";
				}
				if (fieldsAre(fields, "username", "password", "latitude", "longitude", "accuracy")) {
					if (value(fields, "latitude").length() == 0 || value(fields, "longitude").length() == 0) {
						return "result:0";
					}
					state.locations.put(value(fields, "username"), value(fields, "latitude") + ";"
							+ value(fields, "longitude") + ";" + value(fields, "accuracy"));
					return "result:1";
				}
			}
			return null;
		}
	}
}
