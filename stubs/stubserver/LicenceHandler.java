package stubserver;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's licence-key service (key activation on the first screen, key check
 * in the registration screen). It always refuses: "result:0" is read as an invalid key.
 */
public final class LicenceHandler implements StandInServer.Handler {
	private static final Set<String> ACTIVATE = AccountHandler.set("key");
	private static final Set<String> VERIFY = AccountHandler.set("username", "imei", "key");

	@Override
	public String answer(Map<String, String> fields) {
		Set<String> names = new HashSet<String>(fields.keySet());
		names.remove("task");
		if (names.equals(ACTIVATE) || names.equals(VERIFY)) {
			return "result:0";
		}
		return null;
	}
}
