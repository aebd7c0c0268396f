package bms.antitheft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.AppUtils;

import java.util.ArrayList;

/**
 * The queue of remote-command results not yet delivered to the server: one row a command id,
 * with its status code and its reply text. PhotoUploadTask and CommandManager put a result in
 * when sending it fails; CommandManager sends the queue again and takes out what was delivered.
 */
public final class AntithiefDatabaseHelper extends SQLiteOpenHelper {
	static final String DATABASE_NAME = "antithief.db";
	static final String TABLE = "antithief";

	private static AntithiefDatabaseHelper instance;

	private AntithiefDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	public static synchronized AntithiefDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AntithiefDatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (command_id TEXT PRIMARY KEY, status INTEGER, content TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static void insertAntithiefData(String commandId, int status) {
		insertAntithiefData(commandId, status, "");
	}

	/** Queues the result of the command, replacing an earlier one of the same id. */
	public static synchronized void insertAntithiefData(String commandId, int status, String content) {
		if (instance == null || commandId == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("command_id", commandId);
		values.put("status", status);
		values.put("content", content == null ? "" : content);
		try {
			instance.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
			AppUtils.log("AntithiefDatabaseHelper::insertAntithiefData::Exception = " + e.toString());
		}
	}

	/** Takes the command's result out of the queue; failures are ignored. */
	public static synchronized void deleteAntithiefDataQuietly(String commandId) {
		if (instance == null || commandId == null) {
			return;
		}
		try {
			instance.getWritableDatabase().delete(TABLE, "command_id=?", new String[] { commandId });
		} catch (Exception e) {
		}
	}

	/** The queued results as { command id, status, content }. */
	public static synchronized ArrayList<String[]> queryAntithiefData() {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		if (instance == null) {
			return rows;
		}
		Cursor cursor = null;
		try {
			cursor = instance.getReadableDatabase().query(TABLE, new String[] { "command_id", "status", "content" },
					null, null, null, null, null);
			while (cursor.moveToNext()) {
				rows.add(new String[] { cursor.getString(0), String.valueOf(cursor.getInt(1)), cursor.getString(2) });
			}
		} catch (Exception e) {
			AppUtils.log("AntithiefDatabaseHelper::queryAntithiefData::Exception = " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return rows;
	}
}
