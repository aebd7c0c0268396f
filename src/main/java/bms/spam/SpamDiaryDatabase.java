/*
 * Keeps a log of blocked items in one SQLite table, reached through the single helper returned by
 * getInstance. open() fills a static writable handle that the insert, query and delete methods all
 * use, so open must succeed before any of them is called. insert rejects near-duplicates by
 * checking the newest matching entry. Rows come back as SpamRecord objects built by column
 * position.
 */
package bms.spam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SpamDiaryDatabase extends SQLiteOpenHelper
{
   /**
    * Column names in table order. Queries pass a null projection and entryFromCursor reads by
    * index 0 to 6, so this order must match the stored table.
    */
   public static final String[] columns = new String[]
   {
      "_id", "itemTypeBlocked",
      "thread_id", "address",
      "date", "body",
      "blocktype"
   };

   /**
    * Through ON CONFLICT REPLACE, a row equal to an existing one in type, address, date and body
    * removes the old row and is stored under a new _id, so insertOrThrow does not throw for that
    * case.
    */
   private static final String createSql =
            "create table if not exists SpamDiaryTable (_id integer primary key autoincrement," +
            columns[1] + " integer," + columns[2] + " integer," + columns[3] + " text," +
            columns[4] + " integer," + columns[5] + " text," + columns[6] + " integer," +
            "UNIQUE (" + columns[1] + ", " + columns[3] + ", " + columns[4] + ", " + columns[5] +
            ") ON CONFLICT REPLACE);";

   /**
    * Shared handle that the static methods dereference directly.
    */
   private static SQLiteDatabase database = null;

   SpamDiaryDatabase(Context context)
   {
      super(context, "SpamDiaryDatabase.db", null, 1);
   }

   public static SpamDiaryDatabase getInstance()
   {
      return SpamDiaryDatabaseHolder.instance;
   }

   /**
    * Keeps an open handle and otherwise asks the singleton for a writable database, which runs
    * onCreate on first use. Returns false only when that call throws.
    */
   public final boolean open()
   {
      synchronized (this)
      {
         try
         {
            if (((database == null) || (!database.isOpen())))
            {
               database = SpamDiaryDatabaseHolder.instance.getWritableDatabase();
            }
         }
         catch (Exception e)
         {
            return false;
         }

         return true;
      }
   }

   @Override
   protected final void finalize() throws Throwable
   {
      if (SpamDiaryDatabaseHolder.instance != null)
      {
    	  SpamDiaryDatabaseHolder.instance.close();
      }

      super.finalize();
   }

   @Override
   public final void onCreate(SQLiteDatabase pDatabase)
   {
      pDatabase.execSQL(createSql);
   }

   /**
    * Any version change drops the table with all its entries before recreating it.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase pDatabase, int oldVersion, int newVersion)
   {
      pDatabase.execSQL("drop table SpamDiaryTable");

      onCreate(pDatabase);
   }

   /**
    * Returns 0 when the query yields no row.
    */
   public static int count()
   {
      Cursor cursor = null;

      int count = 0;

      try
      {
         cursor = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable", null);

         if ((cursor != null) && (cursor.moveToFirst()))
         {
            count = cursor.getInt(0);
         }
      }
      finally
      {
    	  if (cursor != null)
    	  {
    		  cursor.close();
    	  }
      }

      return count;
   }

   /**
    * Matches type, address and body with the newest date first, so only the most recent match is
    * returned. Returns null when nothing matches or the query throws.
    */
   private static SpamRecord findEntry(int type, String address, String body)
   {
      SpamRecord record = null;

      Cursor cursor = null;

      try
      {
         cursor = SpamDiaryDatabase.database.query(true, "SpamDiaryTable", null,
            columns[1] + " = ? and " + columns[3] + " = ? and " + columns[5] + " = ?",
            new String[] { String.valueOf(type), address, body }, null, null, columns[4] + " DESC", null);

         if ((cursor != null) && (cursor.getCount() > 0))
         {
            cursor.moveToFirst();

            record = entryFromCursor(cursor);
         }
      }
      catch (Exception e)
      {
      }
      finally
      {
    	  if (cursor != null)
    	  {
    	      cursor.close();
    	  }
      }

      return record;
   }

   public final long insert(SpamRecord record)
   {
	  synchronized (this)
      {
	     boolean existed = false;

         if (record != null)
         {
            // An identical entry stored less than 15 seconds earlier counts as a duplicate
            SpamRecord existingRecord = findEntry(record.type, record.number, record.encodedContent);

            // For example, with a stored entry at 100000 ms, a new one at 110000 gives 10000 and
            // is rejected, while one at 116000 is inserted. An earlier new time gives a negative
            // difference and is also rejected.
            if ((existingRecord != null) && ((record.time - existingRecord.time) < 15000L))
            {
               existed = true;
            }
         }

         // A null record yields the same -1 as a duplicate.
         if ((record == null) || (existed))
         {
            return -1L;
         }

         ContentValues values = new ContentValues();

         values.put(columns[1], Integer.valueOf(record.type));
         values.put(columns[2], Long.valueOf(record.contactId));
         values.put(columns[3], record.number);
         values.put(columns[4], Long.valueOf(record.time));
         values.put(columns[5], record.encodedContent);
         values.put(columns[6], Integer.valueOf(record.flag));

         return database.insertOrThrow("SpamDiaryTable", null, values);
      }
   }

   /**
    * A known id, anything but -1, deletes that row alone. Otherwise the match uses the four
    * columns of the UNIQUE key. Returns the number of rows removed.
    */
   public static int delete(SpamRecord record)
   {
      if (record.id != -1L)
      {
         return database.delete("SpamDiaryTable",
            columns[0] + "=?", new String[] { String.valueOf(record.id) });
      }

      return database.delete("SpamDiaryTable",
         columns[1] + " = ? and " + columns[3] + " = ? and " + columns[4] + " = ? and " + columns[5] + " = ?",
         new String[] { String.valueOf(record.type), record.number, String.valueOf(record.time), record.encodedContent });
   }

   public static int deleteAll()
   {
      return database.delete("SpamDiaryTable", null, null);
   }

   /**
    * Reads the cursor's current row: type, address and date go to the builder constructor, and the
    * remaining columns are set on its fields.
    */
   private static SpamRecord entryFromCursor(Cursor cursor)
   {
      SpamRecord record = null;

      if (cursor != null)
      {
         SpamRecordBuilder builder = new SpamRecordBuilder(cursor.getInt(1), cursor.getString(3), cursor.getLong(4));

         builder.encodedContent = cursor.getString(5);
         builder.flag = cursor.getInt(6);
         builder.contactId = cursor.getLong(2);
         builder.id = cursor.getLong(0);

         record = builder.build();
      }

      return record;
   }

   /**
    * Returns rows in _id order, or null rather than an empty list for an empty table or any
    * exception, so callers must check for null.
    */
   public static ArrayList loadAll()
   {
      ArrayList records = null;

      Cursor cursor = null;

      try
      {
         cursor = database.query("SpamDiaryTable", null, null, null, null, null, "_id ASC", null);

         if ((cursor != null) && (cursor.getCount() > 0))
         {
            records = new ArrayList();

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
            {
               records.add(entryFromCursor(cursor));
            }
         }
      }
      catch (Exception e)
      {
         records = null;
      }
      finally
      {
    	  if (cursor != null)
    	  {
    		  cursor.close();
    	  }
      }

      return records;
   }

   public static ArrayList loadRange(int offset, int count)
   {
      ArrayList records = null;

      Cursor cursor = null;

      try
      {
         // SQLite reads "offset, count" as skip then take, so offset 10 and count 5 yield rows 11
         // to 15 in the table's unordered result.
         cursor = database.query("SpamDiaryTable", null, null, null, null, null, null,
            new StringBuilder(String.valueOf(offset)).append(", ").append(count).toString());

         if ((cursor != null) && (cursor.getCount() > 0))
         {
            records = new ArrayList();

            // Walks from last to first, so the list holds the fetched rows in reverse; null on
            // empty or error.
            for (cursor.moveToLast(); !cursor.isBeforeFirst(); cursor.moveToPrevious())
            {
               records.add(entryFromCursor(cursor));
            }
         }
      }
      catch (Exception e)
      {
         records = null;
      }
      finally
      {
    	  if (cursor != null)
    	  {
    		  cursor.close();
    	  }
      }

      return records;
   }
}
