package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class PackageNameDb extends SQLiteOpenHelper
{
  public static final String[] columns = { "_id", "package_name" };
  private static PackageNameDb instance = null;
  private static SQLiteDatabase database;

  private PackageNameDb(Context context)
  {
    super(context, "package_name.db", null, 1);
  }

  /**
   * Deletes every row whose package_name equals the item's name and returns how many rows went.
   * getInstance must have run first, or the shared database handle is never opened.
   */
  public static int deletePackage(NamedItem paramNamedItem) {
    ensureOpen();
    return database.delete("package", new StringBuilder().append(columns[1]).append("=?").toString(), new String[] { paramNamedItem.name });
  }

  public static synchronized PackageNameDb getInstance(Context context)
  {
    if (instance == null) {
      instance = new PackageNameDb(context);
    }
    PackageNameDb localPackageNameDb = instance;
    return localPackageNameDb;
  }

  /**
   * Rows come newest-inserted first (_id DESC). An empty table gives an empty list. Any failure
   * gives null, including a database that could not be opened.
   */
  public static ArrayList getPackages() {
    ensureOpen();
    Cursor localCursor = null;
    ArrayList localArrayList;
    try {
      localCursor = database.query("package", columns, null, null, null, null, "_id DESC", null);
      localArrayList = new ArrayList();
      while (localCursor.moveToNext()) {
        localArrayList.add(new NamedItem(localCursor.getString(1)));
      }
    }
    catch (Exception localException)
    {
      localArrayList = null;
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
    return localArrayList;
  }

  /**
   * Reopens the shared handle when it is missing or closed. Returns false when opening fails,
   * which includes getInstance not having run yet.
   */
  private static boolean ensureOpen() {
    try {
      if ((database == null) || ((database != null) && (!database.isOpen())))
        database = instance.getWritableDatabase();
    }
    catch (Exception localException) {
      return false;
    }return true;
  }

  protected final void finalize()
    throws Throwable
  {
    if (instance != null) {
      instance.close();
    }
    super.finalize();
  }

  public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
    try {
      paramSQLiteDatabase.execSQL("create table if not exists package (_id integer primary key autoincrement," + columns[1] + " text);");
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Any version change drops the table, so every stored package name is lost.
   */
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    try {
      paramSQLiteDatabase.execSQL("drop table package");
      onCreate(paramSQLiteDatabase);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
