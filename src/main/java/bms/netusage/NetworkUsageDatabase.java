package bms.netusage;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.TrafficStats;

import java.util.ArrayList;

public final class NetworkUsageDatabase extends SQLiteOpenHelper {

    private static SQLiteDatabase mDatabase;
    private static NetworkUsageDatabase mInstance;
    public static final String[] NETWORK_USAGE_COLUMNS = {"_id", "uid", "prevTx", "prevRx", "now3GTx", "now3GRx", "nowWifiTx", "nowWifiRx", "packagename", "level"};
    public static final String[] NETWORK_USAGE_COLUMNS_SUPER = {"_id", "uid", "prevTx", "prevRx", "now3GTx", "now3GRx", "nowWifiTx", "nowWifiRx", "packagename", "level", "now3GTx + now3GRx AS total"};

    private NetworkUsageDatabase(Context context) {
        super(context, "network_usage.db", null, 1);
    }

    /**
     * get instance, filling the table with network packages when it is empty.
     *
     * @param context
     * @return
     */
    public static synchronized NetworkUsageDatabase getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new NetworkUsageDatabase(context);
        }

        // update to table at first execute add all network package.
        if (countRows() == 0) {
            PackageManager packageManager = context.getPackageManager();
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(
                    PackageManager.GET_PERMISSIONS)) {
                String packageName = packageInfo.packageName;
                if (packageName.equals(context.getPackageName()) ||
                        packageName.equals("com.braverex.android.bms.vt") ||
                        packageName.equals("bkav.android.inputmethod.gtv") ||
                        packageName.equals("bkav.android.btalk") ||
                        packageName.equals("com.braverex.bpb.main") ||
                        packageName.equals("bkav.android.vnreview") ||
                        packageName.equals("com.braverex.android.antispam") ||
                        packageName.equals("com.google.android.gsf") ||
                        packageName.equals("com.google.android.gsf.login") ||
                        packageName.equals("com.google.android.location") ||
                        packageName.equals("com.google.android.syncadapters.bookmarks") ||
                        packageName.equals("com.google.android.syncadapters.contacts")
                        )
                    continue;

                if (packageInfo.requestedPermissions != null) {
                    for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                        if (packageInfo.requestedPermissions[i].equals("android.permission.INTERNET")) {
                            try {
                                ApplicationInfo applicationInfo = packageManager
                                        .getApplicationInfo(packageInfo.packageName, 0);
                                insertRecord(new AppUsageRecord(applicationInfo.uid, TrafficStats
                                        .getUidTxBytes(applicationInfo.uid), TrafficStats
                                        .getUidRxBytes(applicationInfo.uid), 0, 0, 0, 0,
                                        packageInfo.packageName, 0));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return mInstance;
    }

    @Override
    protected final void finalize() throws Throwable {
        if (mInstance != null) {
            mInstance.close();
        }
        super.finalize();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        try {
            db.execSQL("create table if not exists"
                    + " networkusage (_id integer primary key autoincrement,"
                    + NETWORK_USAGE_COLUMNS[1] +
                    " integer,"
                    + NETWORK_USAGE_COLUMNS[2] + " long,"
                    + NETWORK_USAGE_COLUMNS[3] + " long,"
                    + NETWORK_USAGE_COLUMNS[4] + " long,"
                    + NETWORK_USAGE_COLUMNS[5] + " long,"
                    + NETWORK_USAGE_COLUMNS[6] + " long,"
                    + NETWORK_USAGE_COLUMNS[7] + " long,"
                    + NETWORK_USAGE_COLUMNS[8] +
                    " varchar(255), " +
                    NETWORK_USAGE_COLUMNS[9] +
                    " integer DEFAULT 0 );");
        } catch (Exception e) {
            // not need to process exception
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("drop table networkusage");
            onCreate(db);
        } catch (Exception e) {
        }
    }

    /**
     * Insert usage record.
     *
     * @param appUsageRecord
     * @return
     */
    public static boolean insertRecord(AppUsageRecord appUsageRecord) {

        boolean isSuccess = true;
        openDatabase();

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[1],
                    appUsageRecord.uid);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[2],
                    appUsageRecord.prevTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[3],
                    appUsageRecord.prevRx);

            contentValues.put(
                    NETWORK_USAGE_COLUMNS[4],
                    appUsageRecord.now3GTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[5],
                    appUsageRecord.now3GRx);

            contentValues.put(
                    NETWORK_USAGE_COLUMNS[6],
                    appUsageRecord.nowWifiTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[7],
                    appUsageRecord.nowWifiRx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[8],
                    appUsageRecord.packageName);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[9],
                    appUsageRecord.level);

            mDatabase.insertOrThrow("networkusage", null, contentValues);
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * @param packageName
     * @return number of records by package name
     */
    public static int countByPackage(String packageName) {

        openDatabase();
        try {
            Cursor mCursor = mDatabase.query("networkusage", new String[]{"count(*)"},
                    "packagename = ?",
                    new String[]{packageName}, null, null, null,
                    null);

            mCursor.moveToFirst();
            int count = mCursor.getInt(0);
            return count;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Count number of rows in database.
     *
     * @return
     */
    private static int countRows() {

        openDatabase();
        try {
            Cursor mCursor = mDatabase
                    .rawQuery("select count(*) from networkusage", null);
            mCursor.moveToFirst();
            int count = mCursor.getInt(0);
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    // count nubmer of application that have traffic by database
    public static int countActiveRows() {

        openDatabase();
        try {
            Cursor mCursor = mDatabase
                    .rawQuery(
                            "select count(*) from networkusage where now3GTx > 0 or now3GRx > 0",
                            null);
            mCursor.moveToFirst();
            int count = mCursor.getInt(0);
            return count;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * update record.
     *
     * @param appUsageRecord
     * @return
     */
    public static boolean updateRecord(AppUsageRecord appUsageRecord) {

        boolean isSuccess = true;

        openDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[1],
                    appUsageRecord.uid);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[2],
                    appUsageRecord.prevTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[3],
                    appUsageRecord.prevRx);

            contentValues.put(
                    NETWORK_USAGE_COLUMNS[4],
                    appUsageRecord.now3GTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[5],
                    appUsageRecord.now3GRx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[6],
                    appUsageRecord.nowWifiTx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[7],
                    appUsageRecord.nowWifiRx);
            contentValues.put(
                    NETWORK_USAGE_COLUMNS[9],
                    appUsageRecord.level);

            mDatabase.update("networkusage", contentValues,
                    "packagename = ?",
                    new String[]{appUsageRecord.packageName});
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * delete by package name
     *
     * @param packageName
     * @return
     */
    public static int deleteByPackage(String packageName) {

        openDatabase();
        return mDatabase.delete("networkusage",
                NETWORK_USAGE_COLUMNS[8]
                        + "=?",
                new String[]{String.valueOf(packageName)});
    }

    /**
     * list records by total.
     *
     * @return
     */
    public static ArrayList listByTotal() {

        openDatabase();
        Cursor cursor = null;
        try {
            cursor = mDatabase.query("networkusage", NETWORK_USAGE_COLUMNS_SUPER,
                    null,
                    null, null, null, "total DESC", null);

            ArrayList<AppUsageRecord> records = new ArrayList<AppUsageRecord>();
            while (cursor.moveToNext()) {
                records.add(cursorToRecord(cursor));
            }
            return records;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    // update to level not duplicate
    public static AppUsageRecord findRecordToUpgrade() {

        openDatabase();
        AppUsageRecord appUsageRecord = null;
        AppUsageRecord appUsageRecord2;
        appUsageRecord2 = null;
        Cursor cursor = null;
        try {
            cursor = mDatabase.query("networkusage", NETWORK_USAGE_COLUMNS_SUPER,
                    null,
                    null, null, null, "total DESC", null);

            if (cursor.moveToFirst()) {
                int level = cursor.getInt(cursor.getColumnIndex(
                        NETWORK_USAGE_COLUMNS[9]));
                if (level >= 3) {
                    // reach to critical level, just count data in warning
                    // levels, high and normal.
                    while (cursor.moveToNext()) {
                        level = cursor
                                .getInt(cursor
                                        .getColumnIndex(NETWORK_USAGE_COLUMNS[9]));
                        if (level < 3) {
                            break;
                        }
                    }
                }

                if (level == 0) {
                    // in the first, find the top record normal level.
                    long total = cursor.getLong(cursor
                            .getColumnIndex("total"));
                    if (total > 10485760L) {
                        appUsageRecord2 = cursorToRecord(cursor);
                    }
                } else if (level == 1) {
                    // in case, find the top record high level. if not,
                    // find other record without level and check
                    // whether touch to normal level.

                    long total = cursor.getLong(cursor
                            .getColumnIndex("total"));
                    if (total > 104857600L) {
                        appUsageRecord2 = cursorToRecord(cursor);
                    } else {
                        while (cursor.moveToNext()) {
                            level = cursor
                                    .getInt(cursor
                                            .getColumnIndex(NETWORK_USAGE_COLUMNS[9]));
                            if (level == 0) {
                                total = cursor
                                        .getLong(cursor
                                                .getColumnIndex("total"));
                                if (total > 10485760L) {
                                    appUsageRecord2 = cursorToRecord(cursor);
                                    break;
                                }
                            }
                        }
                    }
                } else if (level == 2) {
                    long total = cursor.getLong(cursor
                            .getColumnIndex("total"));

                    if (total > 1073741824L) {
                        appUsageRecord2 = cursorToRecord(cursor);
                    } else {
                        // find lower level record that touches its next level
                        while (cursor.moveToNext()) {
                            level = cursor
                                    .getInt(cursor
                                            .getColumnIndex(NETWORK_USAGE_COLUMNS[9]));
                            if (level == 1) {
                                total = cursor
                                        .getLong(cursor
                                                .getColumnIndex("total"));
                                if (total > 104857600L) {
                                    appUsageRecord2 = cursorToRecord(cursor);
                                    break;
                                }
                            } else if (level == 0) {
                                total = cursor
                                        .getLong(cursor
                                                .getColumnIndex("total"));
                                if (total > 10485760L) {
                                    appUsageRecord2 = cursorToRecord(cursor);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // update lại level
        try {
            cursor = mDatabase.query("networkusage", NETWORK_USAGE_COLUMNS_SUPER,
                    null,
                    null, null, null, "total DESC", null);

            if (cursor.moveToFirst()) {
                do {
                    long total = cursor.getLong(cursor
                            .getColumnIndex("total"));
                    if (total > 1073741824L) {
                        appUsageRecord = cursorToRecord(cursor);
                        appUsageRecord.level = 3;
                        updateRecord(appUsageRecord);
                    } else if (total > 104857600L) {
                        appUsageRecord = cursorToRecord(cursor);
                        appUsageRecord.level = 2;
                        updateRecord(appUsageRecord);
                    } else if (total > 10485760L) {
                        appUsageRecord = cursorToRecord(cursor);
                        appUsageRecord.level = 1;
                        updateRecord(appUsageRecord);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return appUsageRecord2;
    }

    private static AppUsageRecord cursorToRecord(Cursor cursor) {

        AppUsageRecord appUsageRecord =
                new AppUsageRecord(cursor.getInt(1), cursor.getLong(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7),
                        cursor.getString(8), cursor.getInt(9));
        return appUsageRecord;
    }

    private static boolean openDatabase() {

        try {
            if (mDatabase == null || (mDatabase != null && !mDatabase.isOpen())) {
                mDatabase = mInstance.getWritableDatabase();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
