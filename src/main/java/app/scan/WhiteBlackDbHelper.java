package app.scan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

/**
 * Signature hashes known per package: flag 1 rows are the whitelist (the genuine signatures of a
 * package), flag 0 rows the blacklist.
 */
public final class WhiteBlackDbHelper extends SQLiteOpenHelper
{
	private static WhiteBlackDbHelper instance = null;
	private static SQLiteDatabase database;

	private WhiteBlackDbHelper(Context context)
	{
		super(context, "whiteblack.db", null, 1);
	}

	public static synchronized WhiteBlackDbHelper getInstance(Context context)
	{
		if (instance == null) {
			instance = new WhiteBlackDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	/** 1 when a signature of the package is whitelisted, 0 when one is blacklisted, else -1. */
	public static synchronized int checkSignatureFlag(String packageName, String[] signatures) {
		ensureOpen();
		int result = -1;
		for (String signature : signatures) {
			Cursor cursor = database.query("whiteblack", new String[] { "flag" }, "pkgname=? AND sign=?", new String[] { packageName, signature }, null, null, null);
			try {
				while (cursor.moveToNext()) {
					if (cursor.getInt(0) == 0)
						return 0;
					result = 1;
				}
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	/** True when the package is whitelisted and none of its whitelisted signatures is given. */
	public static synchronized boolean signaturesDiffer(String packageName, String[] signatures) {
		ensureOpen();
		Cursor cursor = database.query("whiteblack", new String[] { "sign" }, "pkgname=? AND flag=1", new String[] { packageName }, null, null, null);
		try {
			if (cursor.getCount() == 0)
				return false;
			while (cursor.moveToNext()) {
				for (String signature : signatures) {
					if (signature.equals(cursor.getString(0)))
						return false;
				}
			}
			return true;
		} finally {
			cursor.close();
		}
	}

	/** Whitelists each signature of the entry that is not listed yet. */
	public static synchronized void insertEntries(WhiteBlackEntry entry) {
		ensureOpen();
		Iterator iterator = entry.signatures.iterator();
		while (iterator.hasNext()) {
			String signature = (String) iterator.next();
			Cursor cursor = database.query("whiteblack", new String[] { "_id" }, "pkgname=? AND sign=?", new String[] { entry.packageName, signature }, null, null, null);
			boolean listed = cursor.getCount() > 0;
			cursor.close();
			if (listed)
				continue;
			ContentValues values = new ContentValues();
			values.put("pkgname", entry.packageName);
			values.put("sign", signature);
			values.put("flag", Integer.valueOf(1));
			database.insert("whiteblack", null, values);
		}
	}

	private static void ensureOpen() {
		if (database == null || !database.isOpen())
			database = instance.getWritableDatabase();
	}

	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists whiteblack (_id integer primary key autoincrement, pkgname text, sign text, flag int);");
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists whiteblack");
		onCreate(db);
	}
}
