/*
 * Keeps a list of package names in one SQLite table, package, with an autoincrement _id and a
 * package_name text column. getInstance must run before the static methods, because ensureOpen
 * opens the shared static database through that singleton. getPackages reads the names newest
 * first into NamedItem objects, and deletePackage removes rows by name.
 */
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

  public static int deletePackage(NamedItem item) {
    ensureOpen();
    // Removes every row whose package_name equals item.name and returns how many rows were
    // deleted, so duplicates go together and 0 means no match.
    return database.delete("package", new StringBuilder().append(columns[1]).append("=?").toString(), new String[] { item.name });
  }

  public static synchronized PackageNameDb getInstance(Context context)
  {
    if (instance == null) {
      instance = new PackageNameDb(context);
    }
    return instance;
  }

  public static ArrayList getPackages() {
    ensureOpen();
    Cursor cursor = null;
    ArrayList packages;
    try {
      cursor = database.query("package", columns, null, null, null, null, "_id DESC", null);
      packages = new ArrayList();
      while (cursor.moveToNext()) {
        packages.add(new NamedItem(cursor.getString(1)));
      }
    }
    catch (Exception e)
    {
      // Any failure, including a failed open that leaves database null, yields null rather than a
      // partial list.
      packages = null;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return packages;
  }

  private static boolean ensureOpen() {
    try {
      if ((database == null) || ((database != null) && (!database.isOpen())))
        database = instance.getWritableDatabase();
    }
    catch (Exception e) {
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

  public final void onCreate(SQLiteDatabase db) {
    try {
      db.execSQL("create table if not exists package (_id integer primary key autoincrement," + columns[1] + " text);");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      // A version change drops the table, so the stored names are lost before onCreate rebuilds
      // it.
      db.execSQL("drop table package");
      onCreate(db);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
