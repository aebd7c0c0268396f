package app.backup;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Test stand-in for the phone's SMS, call log and contacts providers (content://sms,
 * content://call_log/calls, content://com.android.contacts/...), each kind one SQLite table.
 * A contact is one raw contact; raw_contact_entities joins raw contacts with their data rows.
 */
public class PhoneData extends ContentProvider {
	private static final String DATA = "mimetype, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10,"
			+ " data11, data12, data13, data14, data15, data_sync1, data_sync2, data_sync3, data_sync4, res_package,"
			+ " is_primary, is_super_primary, data_version, group_sourceid";
	private static final String RAW = "account_name, account_type, dirty, version, sourceid, sync1, sync2, sync3, sync4,"
			+ " deleted, starred";
	SQLiteDatabase db;

	static PhoneData install() {
		PhoneData provider = Robolectric.setupContentProvider(PhoneData.class, "sms");
		ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
		return provider;
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
				+ " date INTEGER, body TEXT, type INTEGER, read INTEGER)");
		db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER,"
				+ " type INTEGER, new INTEGER, name TEXT, numbertype TEXT, numberlabel TEXT)");
		db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, " + RAW + ")");
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, " + DATA + ")");
		db.execSQL("CREATE VIEW raw_contact_entities AS SELECT r._id AS _id, r._id AS contact_id, d._id AS data_id, "
				+ RAW.replaceAll("(\\w+)", "r.$1") + ", " + DATA.replaceAll("(\\w+)", "d.$1")
				+ " FROM raw_contacts r LEFT JOIN data d ON d.raw_contact_id = r._id ORDER BY r._id");
		return true;
	}

	private static String table(Uri uri) {
		String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
		if (uri.getAuthority().equals("sms")) {
			return "sms";
		}
		return first.equals("contacts") ? "raw_contacts" : first;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query(table(uri), projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete(table(uri), selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri), values, selection, args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	int count(String table) {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	void addSms(String address, long date, String body, int type) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("date", date);
		values.put("body", body);
		values.put("type", type);
		db.insert("sms", null, values);
	}

	void addCall(String number, long date, int type, long duration) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("date", date);
		values.put("type", type);
		values.put("duration", duration);
		values.put("new", 0);
		db.insert("calls", null, values);
	}

	void addContact(String name, String phone) {
		long id = db.insert("raw_contacts", "account_name", new ContentValues());
		ContentValues values = new ContentValues();
		values.put("raw_contact_id", id);
		values.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		values.put("data1", name);
		db.insert("data", null, values);
		values.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		values.put("data1", phone);
		values.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
		db.insert("data", null, values);
	}

	/** The string values of one column of a table, in row order. */
	List<String> column(String table, String column, String where) {
		List<String> values = new ArrayList<String>();
		Cursor cursor = db.query(table, new String[] { column }, where, null, null, null, "_id");
		while (cursor.moveToNext()) {
			values.add(cursor.getString(0));
		}
		cursor.close();
		return values;
	}

	/** Runs the main looper (with its delayed messages) until an activity of the class is started. */
	static Intent awaitStarted(Class<?> activity) throws InterruptedException {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Intent next;
			while ((next = app.getNextStartedActivity()) != null) {
				if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
					return next;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError(activity.getSimpleName() + " was not started");
	}
}
