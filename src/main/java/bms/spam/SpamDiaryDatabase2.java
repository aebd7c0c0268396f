/*
 * SQLite store for blocked-item records, kept in table PrivateDiaryTable of
 * PrivateDiaryDatabase.db. The one helper comes from DatabaseHolder. openDatabase must be called
 * on it first, because each static query, count and delete uses the shared static handle that
 * openDatabase sets. insertEntry writes records and skips near-duplicates. loadEntries and
 * findEntry read them back as SpamRecord objects through readEntry, whose cursor positions follow
 * the columns array.
 */
package bms.spam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SpamDiaryDatabase2 extends SQLiteOpenHelper
{

    /**
     * Column names in table order. Queries with a null projection return all columns in this
     * order, so indexes 0 to 6 are also the cursor positions that readEntry reads.
     */
    public static final String columns[] = {
        "_id", "itemTypeBlocked", "thread_id", "address", "date", "body", "blocktype"
    };
    /**
     * The UNIQUE key on type, address, date and body with ON CONFLICT REPLACE means that inserting
     * a row with the same four values deletes the old row and adds a new row with a new _id.
     * Because of "if not exists", the statement leaves an existing table unchanged.
     */
    private static final String createSql = (new StringBuilder()).append("create table if not exists PrivateDiaryTable (_id integer primary key autoincrement,").append(columns[1]).append(" integer,").append(columns[2]).append(" integer,").append(columns[3]).append(" text,").append(columns[4]).append(" integer,").append(columns[5]).append(" text,").append(columns[6]).append(" integer,").append("UNIQUE (").append(columns[1]).append(", ").append(columns[3]).append(", ").append(columns[4]).append(", ").append(columns[5]).append(") ON CONFLICT REPLACE").append(");").toString();
    /**
     * Static, so every caller shares one connection. It stays null until openDatabase succeeds.
     */
    private static SQLiteDatabase database;

    private SpamDiaryDatabase2(Context context)
    {
        // Version 1 is the number SQLiteOpenHelper compares with the stored version before it
        // calls onUpgrade.
        super(context.getApplicationContext(), "PrivateDiaryDatabase.db", null, 1);
    }

    /**
     * Package-visible constructor used by DatabaseHolder. The byte argument is ignored and only
     * sets this signature apart from the private one.
     */
    SpamDiaryDatabase2(Context context, byte byte0)
    {
        this(context);
    }

    /**
     * Counts rows with itemTypeBlocked 1 whose date is within startTime..endTime, including both
     * ends. For example, 1000..2000 counts dates 1000 and 2000 as well. Query exceptions
     * propagate, but the finally block still closes the cursor.
     */
    public static int countType1Between(long startTime, long endTime)
    {
        Cursor cursor = null;
        int count = 0;
        try
        {
            cursor = database.rawQuery((new StringBuilder()).append("SELECT COUNT(1) FROM PrivateDiaryTable WHERE ").append(columns[1]).append(" = ? and ").append(columns[4]).append(" BETWEEN ? and ?").toString(), new String[] {
                "1", String.valueOf(startTime), String.valueOf(endTime)
            });
            if(cursor != null)
            {
                // COUNT returns exactly one row, so its first column holds the total.
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * Returns the newest record with the same type, address and body: rows are sorted by date
     * descending and the first row is taken. Returns null when nothing matches or the query
     * throws.
     */
    private static SpamRecord findEntry(int type, String number, String content)
    {
        SpamRecord spamrecord = null;
        Cursor cursor = null;
        try
        {
            cursor = database.query(true, "PrivateDiaryTable", null, (new StringBuilder()).append(columns[1]).append(" = ? and ").append(columns[3]).append(" = ? and ").append(columns[5]).append("=?").toString(), new String[] {
                String.valueOf(type), number, content
            }, null, null, (new StringBuilder()).append(columns[4]).append(" DESC").toString(), null);
            if(cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                spamrecord = readEntry(cursor);
            }
        }
        catch(Exception exception)
        {
            spamrecord = null;
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return spamrecord;
    }

    /**
     * Maps the current cursor row by position. Columns 1, 3 and 4 (type, address, date) go to the
     * builder constructor. Columns 5, 6, 2 and 0 fill encodedContent, flag, contactId and id. The
     * cursor must cover all columns in table order.
     */
    private static SpamRecord readEntry(Cursor cursor)
    {
        if(cursor == null)
            return null;
        SpamRecordBuilder spamrecordbuilder = new SpamRecordBuilder(cursor.getInt(1), cursor.getString(3), cursor.getLong(4));
        spamrecordbuilder.encodedContent = cursor.getString(5);
        spamrecordbuilder.flag = cursor.getInt(6);
        spamrecordbuilder.contactId = cursor.getLong(2);
        spamrecordbuilder.id = cursor.getLong(0);
        return spamrecordbuilder.build();
    }

    /**
     * The first call loads DatabaseHolder, which creates the helper. Later calls return the same
     * object.
     */
    public static SpamDiaryDatabase2 getInstance()
    {
        return DatabaseHolder.instance;
    }

    /**
     * Returns one page of rows, or null (not an empty list) when there are no rows or the query
     * throws.
     */
    public static ArrayList loadEntries(int offset, int limit)
    {
        ArrayList arraylist = null;
        Cursor cursor = null;
        try
        {
            // The limit string uses SQLite's "offset, count" form. For example, offset 20 and
            // limit 10 give "20, 10", which is rows 21 to 30. No ORDER BY is given, so the rows
            // come in whatever order SQLite returns them.
            cursor = database.query("PrivateDiaryTable", null, null, null, null, null, null, (new StringBuilder(String.valueOf(offset))).append(", ").append(limit).toString());
            if(cursor != null && cursor.getCount() > 0)
            {
                arraylist = new ArrayList();
                // Rows are read from the last one backwards
                cursor.moveToLast();
                while(!cursor.isBeforeFirst())
                {
                    arraylist.add(readEntry(cursor));
                    cursor.moveToPrevious();
                }
            }
        }
        catch(Exception exception)
        {
            arraylist = null;
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return arraylist;
    }

    /**
     * Same count as countType1Between, but for itemTypeBlocked 2.
     */
    public static int countType2Between(long startTime, long endTime)
    {
        Cursor cursor = null;
        int count = 0;
        try
        {
            cursor = database.rawQuery((new StringBuilder()).append("SELECT COUNT(1) FROM PrivateDiaryTable WHERE ").append(columns[1]).append(" = ? and ").append(columns[4]).append(" BETWEEN ? and ?").toString(), new String[] {
                "2", String.valueOf(startTime), String.valueOf(endTime)
            });
            if(cursor != null)
            {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * Returns the number of rows deleted.
     */
    public static int deleteEntry(SpamRecord spamrecord)
    {
        int deletedCount;
        // A record read from the table carries its _id. Records whose id is -1 are matched instead
        // on the four columns that form the UNIQUE key.
        if(spamrecord.id != -1L)
            deletedCount = database.delete("PrivateDiaryTable", (new StringBuilder()).append(columns[0]).append("=?").toString(), new String[] {
                String.valueOf(spamrecord.id)
            });
        else
            deletedCount = database.delete("PrivateDiaryTable", (new StringBuilder()).append(columns[1]).append(" = ? and ").append(columns[3]).append(" = ? and ").append(columns[4]).append(" = ? and ").append(columns[5]).append(" = ?").toString(), new String[] {
                String.valueOf(spamrecord.type), spamrecord.number, String.valueOf(spamrecord.time), spamrecord.encodedContent
            });
        return deletedCount;
    }

    public static int countAll()
    {
        Cursor cursor = null;
        int count = 0;
        try
        {
            cursor = database.rawQuery("SELECT COUNT(1) FROM PrivateDiaryTable", null);
            // moveToFirst is checked, so a cursor with no row leaves the count at 0.
            if(cursor != null && cursor.moveToFirst())
                count = cursor.getInt(0);
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * A null whereClause means no filter, so every row is removed.
     */
    public static int deleteAll()
    {
        return database.delete("PrivateDiaryTable", null, null);
    }

    @Override
    protected final void finalize()
        throws Throwable
    {
        if(DatabaseHolder.instance != null)
            DatabaseHolder.instance.close();
        super.finalize();
    }

    /**
     * Returns the new row id, or -1 for null input or a duplicate. insertOrThrow throws on a
     * failed insert instead of returning -1.
     */
    public final long insertEntry(SpamRecord spamrecord)
    {
        // Locking the helper makes the duplicate check and the insert one step for threads that go
        // through the same instance.
        synchronized(this)
        {
            // A record equal to a stored one received less than 5 seconds earlier is skipped
            boolean isDuplicate;
            if(spamrecord != null)
            {
                SpamRecord storedRecord = findEntry(spamrecord.type, spamrecord.number, spamrecord.encodedContent);
                // For example, a stored time of 10000 and a new time of 13000 differ by 3000,
                // which is under 5000, so the record is skipped. A new time of 16000 differs by
                // 6000 and is inserted.
                isDuplicate = storedRecord != null && spamrecord.time - storedRecord.time < 5000L;
            } else
            {
                isDuplicate = false;
            }
            long rowId;
            if(spamrecord != null && !isDuplicate)
            {
                ContentValues contentvalues = new ContentValues();
                contentvalues.put(columns[1], Integer.valueOf(spamrecord.type));
                contentvalues.put(columns[2], Long.valueOf(spamrecord.contactId));
                contentvalues.put(columns[3], spamrecord.number);
                contentvalues.put(columns[4], Long.valueOf(spamrecord.time));
                contentvalues.put(columns[5], spamrecord.encodedContent);
                contentvalues.put(columns[6], Integer.valueOf(spamrecord.flag));
                rowId = database.insertOrThrow("PrivateDiaryTable", null, contentvalues);
            } else
            {
                rowId = -1L;
            }
            return rowId;
        }
    }

    /**
     * Returns true when the shared handle is open. It returns false if getWritableDatabase throws,
     * and the handle is then left unchanged.
     */
    public final boolean openDatabase()
    {
        synchronized(this)
        {
            try
            {
                // Reopens only when the handle is missing or closed, so repeated calls reuse one
                // connection.
                if(database == null || !database.isOpen())
                    database = DatabaseHolder.instance.getWritableDatabase();
                return true;
            }
            catch(Exception exception)
            {
                return false;
            }
        }
    }

    /**
     * SQLiteOpenHelper calls this when the database file is first created.
     */
    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL(createSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version increase drops the table and recreates it, so stored rows are lost.
        db.execSQL("drop table PrivateDiaryTable");
        onCreate(db);
    }
}
