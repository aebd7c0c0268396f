package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's backup store: a small working store of files under a folder, one
 * sub-folder per account, for the accounts the AccountHandler knows. It takes the per-type backup
 * uploads (SMS, contacts, call log), says whether an account has any, lists the account's whole
 * backups (.bms) and hands any of them back, Base64-encoded, in "file:" lines.
 */
public final class BackupHandler implements StandInServer.Handler {
	private static final Set<String> LIST = AccountHandler.set("username", "password");
	private static final Set<String> GET_WHOLE = AccountHandler.set("username", "password", "filename");
	private static final Set<String> GET_TYPE = AccountHandler.set("username", "password", "filename", "typebak");
	private static final Set<String> UPLOAD = AccountHandler.set("username", "password", "typebak", "file",
			"file.filename");

	private final AccountHandler accounts;
	private final File folder;

	public BackupHandler(AccountHandler accounts, File folder) {
		this.accounts = accounts;
		this.folder = folder;
	}

	@Override
	public String answer(Map<String, String> fields) {
		Set<String> names = new HashSet<String>(fields.keySet());
		String task = fields.get("task");
		names.remove("task");
		boolean known = names.contains("username") && names.contains("password");
		if (names.equals(UPLOAD)) {
			if (!accounts.authenticates(fields.get("username"), fields.get("password"))) {
				return "result:0";
			}
			File file = file(fields, fields.get("typebak"), fields.get("file.filename"));
			if (file == null) {
				return "result:0";
			}
			try {
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), Base64.getDecoder().decode(fields.get("file")));
				return "result:1";
			} catch (IOException e) {
				return "result:0";
			}
		}
		if ("getVersionBackup".equals(task) && names.equals(LIST)) {
			boolean any = false;
			File[] types = accountFolder(fields).listFiles();
			if (accounts.authenticates(fields.get("username"), fields.get("password")) && types != null) {
				for (File type : types) {
					String[] files = type.list();
					any |= !type.getName().equals("bms") && files != null && files.length > 0;
				}
			}
			return any ? "1" : "0";
		}
		if (task == null && names.equals(LIST)) {
			StringBuilder list = new StringBuilder();
			String[] files = new File(accountFolder(fields), "bms").list();
			if (accounts.authenticates(fields.get("username"), fields.get("password")) && files != null) {
				for (String name : files) {
					if (name.endsWith(".bms")) {
						list.append("file:").append(name).append('\n');
					}
				}
			}
			return list.toString();
		}
		if (("getFileBackup_Temp".equals(task) && names.equals(GET_WHOLE))
				|| ("getFileBackup_new".equals(task) && names.equals(GET_TYPE))) {
			File file = file(fields, names.contains("typebak") ? fields.get("typebak") : "bms", fields.get("filename"));
			if (!known || !accounts.authenticates(fields.get("username"), fields.get("password")) || file == null
					|| !file.isFile()) {
				return "";
			}
			try {
				return "file:" + Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
			} catch (IOException e) {
				return "";
			}
		}
		return null;
	}

	private File accountFolder(Map<String, String> fields) {
		String username = fields.get("username");
		if (username.startsWith("+")) {
			username = username.substring(1);
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : username.getBytes(StandardCharsets.UTF_8)) {
			hex.append(String.format("%02x", b));
		}
		return new File(folder, hex.toString());
	}

	/** The stored file of a type, or null for a name or type that is not a plain file name. */
	private File file(Map<String, String> fields, String type, String name) {
		if (type == null || name == null || !type.matches("[A-Za-z0-9_]+") || !name.matches("[A-Za-z0-9_.-]+")
				|| name.startsWith(".")) {
			return null;
		}
		return new File(new File(accountFolder(fields), type), name);
	}
}
