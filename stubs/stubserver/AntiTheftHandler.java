package stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's anti-theft and push services: the push registration id an account
 * reports, the photos taken while a phone is locked, and the replies to the web commands (locate,
 * photo). It keeps what it was told in memory, for the accounts the AccountHandler knows. The web
 * side that issues commands is not rebuilt: {@link #issueCommand} stands for it, and only a
 * command issued there accepts a reply or a command photo. The phone fetches the commands waiting
 * for its account (task getCommand): each once, as "command:id;type" lines.
 */
public final class AntiTheftHandler implements StandInServer.Handler {
	private static final Set<String> PUSH_REGISTRATION = AccountHandler.set("username", "password", "reg_id");
	private static final Set<String> ACCOUNT_PHOTO = AccountHandler.set("username", "password", "file", "file.filename");
	private static final Set<String> COMMAND_PHOTO = AccountHandler.set("username", "command_id", "status", "file",
			"file.filename");
	private static final Set<String> COMMAND_FETCH = AccountHandler.set("username", "password", "task");
	private static final Set<String> COMMAND_REPLY = AccountHandler.set("username", "password", "command_id",
			"status", "content");

	/** One photo as it arrived. */
	public static final class Photo {
		public final String fileName;
		public final byte[] data;
		public final String commandId;

		Photo(String fileName, byte[] data, String commandId) {
			this.fileName = fileName;
			this.data = data;
			this.commandId = commandId;
		}
	}

	/** A command issued from the web side, and the phone's reply once it came. */
	public static final class Command {
		public final String id;
		public final String username;
		public final String type;
		public int status = -1;
		public String reply;
		boolean fetched;

		Command(String id, String username, String type) {
			this.id = id;
			this.username = username;
			this.type = type;
		}
	}

	/** Command ids are never given twice, not even by another server of the same process. */
	private static final AtomicInteger LAST_COMMAND_ID = new AtomicInteger();

	private final AccountHandler accounts;
	private final Map<String, String> pushIds = new LinkedHashMap<String, String>();
	private final Map<String, List<Photo>> photos = new LinkedHashMap<String, List<Photo>>();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();

	public AntiTheftHandler(AccountHandler accounts) {
		this.accounts = accounts;
	}

	/** Issues a command ("locate", "siren", "lock", "wipe", "photo") to the account's phone; returns its id. */
	public synchronized String issueCommand(String username, String type) {
		String id = String.valueOf(LAST_COMMAND_ID.incrementAndGet());
		commands.put(id, new Command(id, user(username), type));
		return id;
	}

	public synchronized Command command(String id) {
		return commands.get(id);
	}

	public synchronized String pushId(String username) {
		return pushIds.get(user(username));
	}

	public synchronized List<Photo> photos(String username) {
		List<Photo> list = photos.get(user(username));
		return list == null ? new ArrayList<Photo>() : new ArrayList<Photo>(list);
	}

	private static String user(String username) {
		return username.startsWith("+") ? username.substring(1) : username;
	}

	@Override
	public synchronized String answer(Map<String, String> fields) {
		Set<String> names = new HashSet<String>(fields.keySet());
		names.remove("TYPE");
		String username = fields.get("username");
		if (names.equals(PUSH_REGISTRATION)) {
			if (!accounts.authenticates(username, fields.get("password")) || fields.get("reg_id").length() == 0) {
				return "result:0";
			}
			pushIds.put(user(username), fields.get("reg_id"));
			return "result:1";
		}
		if (names.equals(ACCOUNT_PHOTO)) {
			if (!accounts.authenticates(username, fields.get("password"))) {
				return "result:0";
			}
			return keepPhoto(fields, null);
		}
		if (names.equals(COMMAND_PHOTO)) {
			Command command = commands.get(fields.get("command_id"));
			if (command == null || !command.username.equals(user(username)) || !command.type.equals("photo")) {
				return "result:3";
			}
			command.status = parseStatus(fields.get("status"));
			return keepPhoto(fields, command.id);
		}
		if (names.equals(COMMAND_FETCH) && "getCommand".equals(fields.get("task"))) {
			if (!accounts.authenticates(username, fields.get("password"))) {
				return "result:0";
			}
			StringBuilder waiting = new StringBuilder();
			for (Command command : commands.values()) {
				if (!command.fetched && command.username.equals(user(username))) {
					command.fetched = true;
					waiting.append("command:").append(command.id).append(';').append(command.type).append('\n');
				}
			}
			return waiting.append("result:1").toString();
		}
		if (names.equals(COMMAND_REPLY)) {
			Command command = commands.get(fields.get("command_id"));
			if (!accounts.authenticates(username, fields.get("password")) || command == null
					|| !command.username.equals(user(username))) {
				return "result:0";
			}
			command.status = parseStatus(fields.get("status"));
			command.reply = fields.get("content");
			return "result:1";
		}
		return null;
	}

	private String keepPhoto(Map<String, String> fields, String commandId) {
		byte[] data = Base64.getDecoder().decode(fields.get("file"));
		String username = user(fields.get("username"));
		List<Photo> list = photos.get(username);
		if (list == null) {
			list = new ArrayList<Photo>();
			photos.put(username, list);
		}
		list.add(new Photo(fields.get("file.filename"), data, commandId));
		return "result:1";
	}

	private static int parseStatus(String status) {
		try {
			return Integer.parseInt(status.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
