package app.scan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Installed apps found to carry an ad SDK (table adware), and when each was last reported
 * (table recent), so a package is not reported again too soon.
 */
public final class AdwareDatabase extends SQLiteOpenHelper
{
	private static AdwareDatabase instance = null;
	private static SQLiteDatabase database;

	private AdwareDatabase(Context context)
	{
		super(context, "adware.db", null, 1);
	}

	public static synchronized AdwareDatabase getInstance(Context context)
	{
		if (instance == null) {
			instance = new AdwareDatabase(context.getApplicationContext());
		}
		return instance;
	}

	public static synchronized boolean adwareExists(String packageName) {
		return findAdware(packageName) != null;
	}

	/** Returns how many rows went. */
	public static synchronized int deleteAdware(String packageName) {
		ensureOpen();
		database.delete("recent", "pkgname=?", new String[] { packageName });
		return database.delete("adware", "pkgname=?", new String[] { packageName });
	}

	/** The hit stored for the package, or null. */
	public static synchronized VirusRecord findAdware(String packageName) {
		ensureOpen();
		Cursor cursor = database.query("adware", new String[] { "pkgname", "label", "severity" }, "pkgname=?", new String[] { packageName }, null, null, null);
		try {
			if (!cursor.moveToFirst())
				return null;
			VirusRecord record = new VirusRecord();
			record.name = cursor.getString(0);
			record.category = cursor.getString(1);
			record.severity = cursor.getInt(2);
			return record;
		} finally {
			cursor.close();
		}
	}

	/** Stores the hit, replacing an earlier one of the same package. */
	public static synchronized void insertAdware(VirusRecord record) {
		ensureOpen();
		database.delete("adware", "pkgname=?", new String[] { record.name });
		ContentValues values = new ContentValues();
		values.put("pkgname", record.name);
		values.put("label", record.category);
		values.put("severity", Integer.valueOf(record.severity));
		database.insert("adware", null, values);
	}

	public static synchronized boolean recentExists(String packageName) {
		return getLastDetectTime(packageName) >= 0;
	}

	/** When the package was last reported, or -1 when never. */
	public static synchronized long getLastDetectTime(String packageName) {
		ensureOpen();
		Cursor cursor = database.query("recent", new String[] { "time" }, "pkgname=?", new String[] { packageName }, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getLong(0) : -1;
		} finally {
			cursor.close();
		}
	}

	/** Records that the package was reported now. */
	public static synchronized void insertRecent(VirusRecord record) {
		ensureOpen();
		ContentValues values = new ContentValues();
		values.put("pkgname", record.name);
		values.put("time", Long.valueOf(System.currentTimeMillis()));
		database.insert("recent", null, values);
	}

	/** Moves the package's last report time to now. */
	public static synchronized void updateRecent(VirusRecord record) {
		ensureOpen();
		ContentValues values = new ContentValues();
		values.put("time", Long.valueOf(System.currentTimeMillis()));
		database.update("recent", values, "pkgname=?", new String[] { record.name });
	}

	private static void ensureOpen() {
		if (database == null || !database.isOpen())
			database = instance.getWritableDatabase();
	}

	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists adware (_id integer primary key autoincrement, pkgname text, label text, severity int);");
		db.execSQL("create table if not exists recent (_id integer primary key autoincrement, pkgname text, time long);");
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists adware");
		db.execSQL("drop table if exists recent");
		onCreate(db);
	}
}
