package app.main;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The spam-rules database: the user's blacklist and whitelist, the blocked
 * words, the server's blacklist, the rules received from the server, the time
 * rules, the numbers of unknown callers and the report log that is sent to the
 * server. It also counts the virus signatures of files/bmbsvrdb, the database
 * copied from res/raw.
 */
public final class ScanLogDatabase extends SQLiteOpenHelper {

	static final String DATABASE_NAME = "blocklist.db";

	static final String SIGNATURE_FILE = "bmbsvrdb";

	static final String SIGNATURE_TABLE = "signatures";

	// number, name, type (1 SMS, 2 call, 3 both)
	static final String BLACKLIST_TABLE = "blacklist";

	// number, name, type
	static final String WHITELIST_TABLE = "whitelist";

	// one blocked word a row
	static final String CONTENT_TABLE = "contentlist";

	// numbers blacklisted by the server's rule updates
	static final String SERVER_BLACKLIST_TABLE = "serverblacklist";

	// every rule line applied from the server
	static final String SERVER_RULE_TABLE = "serverrules";

	// name, days, start minute, end minute, type
	static final String TIME_RULE_TABLE = "timerules";

	// type (1 SMS, 2 call, 3 scan, 4 licence), detail code, time, number or text
	static final String REPORT_TABLE = "reportspam";

	// incoming numbers that are not in the phone contacts
	static final String CALLER_TABLE = "callers";

	private SQLiteDatabase database = null;

	private SQLiteDatabase signatureDatabase = null;

	public ScanLogDatabase(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + BLACKLIST_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, type INTEGER)");
		db.execSQL("CREATE TABLE " + WHITELIST_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, type INTEGER)");
		db.execSQL("CREATE TABLE " + CONTENT_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
		db.execSQL("CREATE TABLE " + SERVER_BLACKLIST_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT)");
		db.execSQL("CREATE TABLE " + SERVER_RULE_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, rule TEXT)");
		db.execSQL("CREATE TABLE " + TIME_RULE_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, days INTEGER, starttime INTEGER, endtime INTEGER, type INTEGER)");
		db.execSQL("CREATE TABLE " + REPORT_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, detail INTEGER, time INTEGER, number TEXT)");
		db.execSQL("CREATE TABLE " + CALLER_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public final void open() {
		database = getWritableDatabase();
	}

	@Override
	public final synchronized void close() {
		if (signatureDatabase != null) {
			signatureDatabase.close();
			signatureDatabase = null;
		}
		database = null;
		super.close();
	}

	/** Opens files/bmbsvrdb, read only; a missing or unreadable file leaves the count at 0 */
	public final void loadDatabase(Context context) {
		try {
			File file = new File(context.getFilesDir(), SIGNATURE_FILE);
			if (file.exists()) {
				signatureDatabase = SQLiteDatabase.openDatabase(file.getPath(), null,
						SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
		} catch (Exception e) {
			signatureDatabase = null;
		}
	}

	/** Number of signatures in the database opened by loadDatabase */
	public final long getSignatureCount() {
		long count = 0;
		if (signatureDatabase != null) {
			try {
				count = DatabaseUtils.queryNumEntries(signatureDatabase, SIGNATURE_TABLE);
			} catch (Exception e) {
				count = 0;
			}
		}
		return count;
	}

	private boolean hasRow(String table, String column, String value) {
		if (value == null) {
			return false;
		}
		Cursor cursor = database.query(table, new String[] { "_id" }, column + "=?",
				new String[] { value }, null, null, null);
		boolean found = false;
		if (cursor != null) {
			found = cursor.getCount() > 0;
			cursor.close();
		}
		return found;
	}

	private boolean deleteRows(String table, String column, String value) {
		if (value == null) {
			return false;
		}
		return database.delete(table, column + "=?", new String[] { value }) > 0;
	}

	private Cursor queryAll(String table, String[] columns) {
		return database.query(table, columns, null, null, null, null, "_id");
	}

	// Report log

	/** Adds a report entry; returns its row id */
	public final long insertLog(int type, int detail, long time, String number) {
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("detail", detail);
		values.put("time", time);
		values.put("number", number == null ? "" : number);
		return database.insert(REPORT_TABLE, null, values);
	}

	/** Columns: _id, type, detail, time, number */
	public final Cursor queryReportSpam() {
		return queryAll(REPORT_TABLE, new String[] { "_id", "type", "detail", "time", "number" });
	}

	public final void deleteReportLog(int id) {
		database.delete(REPORT_TABLE, "_id=?", new String[] { String.valueOf(id) });
	}

	public final void clearReportSpam() {
		database.delete(REPORT_TABLE, null, null);
	}

	// Blacklist of the user

	/** Returns 99 when the number was added; a number already listed gets the new name and type and returns -1 */
	public final long addToBlacklist(String number, String name, int type) {
		ContentValues values = new ContentValues();
		values.put("name", name == null ? "" : name);
		values.put("type", type);
		if (hasRow(BLACKLIST_TABLE, "number", number)) {
			database.update(BLACKLIST_TABLE, values, "number=?", new String[] { number });
			return -1L;
		}
		values.put("number", number);
		return database.insert(BLACKLIST_TABLE, null, values) == -1L ? -1L : 99L;
	}

	/** Whether the number is blacklisted with a type sharing a bit with typeMask (1 SMS, 2 call) */
	public final boolean isInBlacklist(String number, int typeMask) {
		if (number == null) {
			return false;
		}
		Cursor cursor = database.query(BLACKLIST_TABLE, new String[] { "_id" },
				"number=? AND (type & ?) != 0",
				new String[] { number, String.valueOf(typeMask) }, null, null, null);
		boolean found = false;
		if (cursor != null) {
			found = cursor.getCount() > 0;
			cursor.close();
		}
		return found;
	}

	/** Columns: number, name, type */
	public final Cursor queryBlackList() {
		return queryAll(BLACKLIST_TABLE, new String[] { "number", "name", "type" });
	}

	public final boolean removeBlacklistNumber(String number) {
		return deleteRows(BLACKLIST_TABLE, "number", number);
	}

	// Whitelist

	/** Returns 99 when the number was added, -1 when it is already listed */
	public final long insertWhitelist(String number, String name, int type) {
		if (hasRow(WHITELIST_TABLE, "number", number)) {
			return -1L;
		}
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("name", name == null ? "" : name);
		values.put("type", type);
		return database.insert(WHITELIST_TABLE, null, values) == -1L ? -1L : 99L;
	}

	public final boolean isInWhitelist(String number) {
		return hasRow(WHITELIST_TABLE, "number", number);
	}

	/** Columns: number, name, type */
	public final Cursor queryWhiteList() {
		return queryAll(WHITELIST_TABLE, new String[] { "number", "name", "type" });
	}

	public final boolean removeWhitelistNumber(String number) {
		return deleteRows(WHITELIST_TABLE, "number", number);
	}

	// Blocked words

	/** Returns 99 when the word was added, -1 when it is already listed */
	public final long insertBlockedWord(String word) {
		if (hasRow(CONTENT_TABLE, "content", word)) {
			return -1L;
		}
		ContentValues values = new ContentValues();
		values.put("content", word);
		return database.insert(CONTENT_TABLE, null, values) == -1L ? -1L : 99L;
	}

	public final boolean hasContentEntry(String word) {
		return hasRow(CONTENT_TABLE, "content", word);
	}

	/** Column: content */
	public final Cursor getContentList() {
		return queryAll(CONTENT_TABLE, new String[] { "content" });
	}

	public final boolean removeContent(String word) {
		return deleteRows(CONTENT_TABLE, "content", word);
	}

	// Blacklist of the server

	public final void addBlacklistEntry(String number) {
		if (!hasRow(SERVER_BLACKLIST_TABLE, "number", number)) {
			ContentValues values = new ContentValues();
			values.put("number", number);
			database.insert(SERVER_BLACKLIST_TABLE, null, values);
		}
	}

	public final boolean hasBlacklistEntry(String number) {
		return hasRow(SERVER_BLACKLIST_TABLE, "number", number);
	}

	public final void removeBlacklistEntry(String number) {
		deleteRows(SERVER_BLACKLIST_TABLE, "number", number);
	}

	/** Column: number */
	public final Cursor queryPlainNumbers() {
		return queryAll(SERVER_BLACKLIST_TABLE, new String[] { "number" });
	}

	/** Keeps a rule line applied from the server */
	public final void saveRule(String rule) {
		ContentValues values = new ContentValues();
		values.put("rule", rule);
		database.insert(SERVER_RULE_TABLE, null, values);
	}

	// Time rules

	/** Returns the row id, or -1 when a rule of that name exists */
	public final long addRule(String name, int days, int startMinute, int endMinute, int type) {
		if (hasRow(TIME_RULE_TABLE, "name", name)) {
			return -1L;
		}
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("days", days);
		values.put("starttime", startMinute);
		values.put("endtime", endMinute);
		values.put("type", type);
		return database.insert(TIME_RULE_TABLE, null, values);
	}

	/** Columns: name, days, starttime, endtime, type */
	public final Cursor queryRules() {
		return queryAll(TIME_RULE_TABLE, new String[] { "name", "days", "starttime", "endtime", "type" });
	}

	public final int updateRuleType(String name, int type) {
		ContentValues values = new ContentValues();
		values.put("type", type);
		return database.update(TIME_RULE_TABLE, values, "name=?", new String[] { name });
	}

	/** Deletes the rule of that name; true when one was deleted */
	public final boolean hasNumber(String ruleName) {
		return deleteRows(TIME_RULE_TABLE, "name", ruleName);
	}

	// Unknown callers

	public final void addNumber(String number) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		database.insert(CALLER_TABLE, null, values);
	}

	public final boolean containsNumber(String number) {
		return hasRow(CALLER_TABLE, "number", number);
	}

	public final void removeNumber(String number) {
		deleteRows(CALLER_TABLE, "number", number);
	}
}
