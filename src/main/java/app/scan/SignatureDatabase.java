/*
 * Answers whether a signature string is listed in the signdb table of the Rpdat database, opened
 * through ScanState. The class is a lazily created singleton whose constructor stores the context
 * that isSignatureInDb uses, so getInstance must run before any lookup. The helper's own rpsigndb
 * schema hooks are empty.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SignatureDatabase extends SQLiteOpenHelper {
	private static Context appContext;

	public static final String signColumns[] = { "_id", "sign" };
	static SignatureDatabase instance = null;
	static SQLiteDatabase database = null;

	private SignatureDatabase(Context context) {
		super(context, "rpsigndb", null, 1);
		appContext = context;
	}

	public static synchronized SignatureDatabase getInstance(Context context) {
		SignatureDatabase signatureDatabase;
		synchronized (SignatureDatabase.class) {
			if (instance == null) {
				instance = new SignatureDatabase(context);
			}
			signatureDatabase = instance;
		}
		return signatureDatabase;
	}

	/**
	 * Returns true when at least one row has sign equal to the argument; a null database or any
	 * exception gives false. The opened database is cached in the static field and passed back on
	 * each call.
	 */
	public static boolean isSignatureInDb(String signature) {
		try {
			database = ScanState.openAssetDatabase(appContext, "Rpdat", database);
			if (database == null) {
				return false;
			}
			
			Cursor cursor = database.query(
					"signdb",
					signColumns,
					(new StringBuilder(String.valueOf(signColumns[1]))).append("=?").toString(),
					new String[] { signature }, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void onCreate(SQLiteDatabase database) {
	}

	protected final void finalize() throws Throwable {
		if (instance != null) {
			instance.close();
		}
		super.finalize();
	}

	public final void onUpgrade(SQLiteDatabase database, int i, int j) {
	}
}
