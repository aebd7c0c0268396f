package app.scan;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two tables: one virusdiary row per scan, and detailtable rows whose sid holds that row's _id.
 * All access goes through one static writable handle.
 */
public final class VirusDiaryDb extends SQLiteOpenHelper
{
  private static String createDiarySql;
  private static String createDetailSql;
  /**
   * Overwritten on every getInstance call. formatEntry, checkPackageExists and loadReport read it,
   * so getInstance must run before them.
   */
  public static Context appContext;
  public static final String[] diaryColumns = { "_id", "time", "type", "number" };

  public static final String[] detailColumns = { "_id", "sid", "name", "pkgname", "vrtype", "extype", "md5short" };

  static SQLiteDatabase database;
  private static VirusDiaryDb instance = null;

  static {
    createDiarySql = "create table if not exists virusdiary (_id integer primary key autoincrement," + diaryColumns[1] + " long," + diaryColumns[2] + " int," + diaryColumns[3] + " int);";
    createDetailSql = "create table if not exists detailtable (_id integer primary key autoincrement," + detailColumns[1] + " int," + detailColumns[2] + " text," + detailColumns[3] + " text," + detailColumns[4] + " int," + detailColumns[5] + " int," + detailColumns[6] + " text," + "FOREIGN KEY(" + detailColumns[1] + ") REFERENCES virusdiary(_id));";
  }

  private VirusDiaryDb(Context paramContext)
  {
    super(paramContext, "virus_diary.db", null, 2);
  }

  /**
   * Reads columns by name, so column order in the query does not matter. Returns null on any
   * failure, and callers then throw on the null.
   */
  static DetailRecord readDetail(Cursor paramCursor) {
    DetailRecord localDetailRecord = null;
    try {
      localDetailRecord = new DetailRecord(paramCursor.getInt(paramCursor.getColumnIndex(detailColumns[1])), paramCursor.getString(paramCursor.getColumnIndex(detailColumns[2])), paramCursor.getString(paramCursor.getColumnIndex(detailColumns[3])), paramCursor.getInt(paramCursor.getColumnIndex(detailColumns[4])), paramCursor.getInt(paramCursor.getColumnIndex(detailColumns[5])), paramCursor.getString(paramCursor.getColumnIndex(detailColumns[6])));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localDetailRecord;
  }

  public static synchronized VirusDiaryDb getInstance(Context paramContext)
  {
    appContext = paramContext;
    if (instance == null) {
      instance = new VirusDiaryDb(paramContext);
    }
    VirusDiaryDb localVirusDiaryDb = instance;
    return localVirusDiaryDb;
  }

  /**
   * With paramBoolean false, a row with a non-zero virusType gives text only when extType is 1,
   * and "" otherwise. loadReport uses this as a test. Example: name "a.apk", infected label L and
   * threat label T give "a.apk (L T)". A virusType 0 row gets the safe suffix with no parentheses.
   */
  private static String formatEntry(DetailRecord virusDiaryEntry, boolean paramBoolean) {
    String str1 = "";
    String str2 = "";
    if (virusDiaryEntry.virusType == 0) {
      str2 = LocalizedStrings.safeSuffixes[BkavApplication.languageIndex];
    } else if (paramBoolean) {
      if (virusDiaryEntry.virusType == 14) {
        str2 = ThreatLabelResolver.resolve(virusDiaryEntry.packageName, virusDiaryEntry.md5Short, appContext);
      }
      else
        str2 = ScanState.buildThreatLabel(virusDiaryEntry.virusType, virusDiaryEntry.md5Short);
      str2 = "(" + LocalizedStrings.infectedLabels[BkavApplication.languageIndex] + " " + str2 + ")";
    } else if (virusDiaryEntry.extType == 1) {
      str2 = "(" + LocalizedStrings.infectedLabels[BkavApplication.languageIndex] + " " + ScanState.buildThreatLabel(virusDiaryEntry.virusType, virusDiaryEntry.md5Short) + ")";
    } else {
      return str1;
    }
    str1 = new StringBuilder().append(virusDiaryEntry.name).append(" ").append(str2).toString();
    return str1;
  }

  /**
   * paramInt1 is the offset and paramInt2 the row count. The limit string becomes "offset, count",
   * e.g. queryDiary(20, 10) gives "20, 10". The result is an empty list when no rows match, and
   * null on failure.
   */
  public static ArrayList queryDiary(int paramInt1, int paramInt2) {
    ensureOpen();
    ArrayList localArrayList = new ArrayList();
    Cursor localCursor = null;
    try {
      localCursor = database.query("virusdiary", diaryColumns, null, null, null, null, null, new StringBuilder().append(paramInt1).append(", ").append(paramInt2).toString());
      if ((localCursor != null) && (localCursor.getCount() > 0))
      {
        // Rows are read from last to first, so the list holds them in reverse of the order the
        // query returned.
        localCursor.moveToLast();
        while (!localCursor.isBeforeFirst())
        {
          localArrayList.add(new DiaryRecord(localCursor.getInt(localCursor.getColumnIndex("_id")), localCursor.getLong(localCursor.getColumnIndex(diaryColumns[1])), localCursor.getInt(localCursor.getColumnIndex(diaryColumns[2])), localCursor.getInt(localCursor.getColumnIndex(diaryColumns[3]))));

          localCursor.moveToPrevious();
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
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
   * paramArrayList must be non-null and hold DetailRecord items. The diary row is written first
   * because its _id becomes the sid of each detail row.
   */
  public static void insertDiary(long paramLong, int paramInt1, int paramInt2, ArrayList paramArrayList)
  {
    ensureOpen();
    DiaryRecord localDiaryRecord = new DiaryRecord(paramLong, paramInt1, paramInt2);
    ContentValues localContentValues1 = new ContentValues();
    ensureOpen();
    localContentValues1.put(diaryColumns[1], Long.valueOf(localDiaryRecord.time));
    localContentValues1.put(diaryColumns[2], Integer.valueOf(localDiaryRecord.type));
    localContentValues1.put(diaryColumns[3], Integer.valueOf(localDiaryRecord.number));
    database.insert("virusdiary", null, localContentValues1);
    String[] arrayOfString = { String.valueOf(paramLong), String.valueOf(paramInt1), String.valueOf(paramInt2) };
    // The new _id is found again by matching time, type and number. If several rows match, the
    // first row returned supplies the id.
    Cursor localCursor = database.query("virusdiary", new String[] { "_id" }, new StringBuilder().append(diaryColumns[1]).append("= ?  AND ").append(diaryColumns[2]).append("= ?  AND ").append(diaryColumns[3]).append("= ? ").toString(), arrayOfString, null, null, null);

    localCursor.moveToFirst();
    int i = localCursor.getInt(localCursor.getColumnIndex("_id"));
    localCursor.close();

    ContentValues localContentValues2 = new ContentValues();
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext()) {
      DetailRecord localDetailRecord = (DetailRecord)localIterator.next();
      // Rows with virusType 11 are always stored with extType 1. This also changes the caller's
      // record.
      if (localDetailRecord.virusType == 11)
        localDetailRecord.extType = 1;
      localContentValues2.put(detailColumns[1], Integer.valueOf(i));
      localContentValues2.put(detailColumns[2], localDetailRecord.name);
      localContentValues2.put(detailColumns[3], localDetailRecord.packageName);
      localContentValues2.put(detailColumns[4], Integer.valueOf(localDetailRecord.virusType));
      localContentValues2.put(detailColumns[5], Integer.valueOf(localDetailRecord.extType));
      localContentValues2.put(detailColumns[6], localDetailRecord.md5Short);
      database.insert("detailtable", null, localContentValues2);
      // The same ContentValues is reused for every row. Clearing it stops one row's values from
      // carrying into the next.
      localContentValues2.clear();
    }
  }

  /**
   * Callers ignore the result. When it is false, the handle stays null or closed and the query
   * that follows throws.
   */
  static boolean ensureOpen()
  {
    try
    {
      if ((database == null) || ((database != null) && (!database.isOpen())))
        database = instance.getWritableDatabase();
    }
    catch (Exception localException) {
      return false;
    }return true;
  }

  // File-based detections are checked on disk, the rest as installed packages.
  static boolean checkPackageExists(DetailRecord virusDiaryEntry) {
    boolean bool = true;
    PackageManager localPackageManager = appContext.getPackageManager();
    try {
      // For these label prefixes, name is treated as a file path and only its presence on disk is
      // checked.
      if ((virusDiaryEntry.packageName.startsWith("MB.DB.")) || (virusDiaryEntry.packageName.startsWith("MB.SMS.")) || (virusDiaryEntry.packageName.startsWith("MB.Repack.")) || (virusDiaryEntry.packageName.startsWith("MB.FakeApp.")) || (virusDiaryEntry.packageName.startsWith("MB.EavesDrop.")) || (virusDiaryEntry.packageName.startsWith("MB.FakeAV.")) || (virusDiaryEntry.packageName.startsWith("RS.Cloud.")) || (virusDiaryEntry.packageName.startsWith("MB.Adware.")) || (virusDiaryEntry.packageName.startsWith("MB.PE.")) || (virusDiaryEntry.packageName.startsWith("MB.SC.")) || (virusDiaryEntry.packageName.startsWith("MB.JunkCode.")) || (virusDiaryEntry.packageName.startsWith("MB.APK."))) {
        if (!new File(virusDiaryEntry.name).exists()) {
          bool = false;
        }
      } else {
        try {
          // This throws when the package is not installed, and the entry then counts as missing.
          localPackageManager.getPackageInfo(virusDiaryEntry.packageName, 0);
        } catch (Exception localException1) {
          localException1.printStackTrace();
          bool = false;
        }
      }
    } catch (Exception localException) {
      localException.printStackTrace();
      AppUtils.log(new StringBuilder().append("CheckPkgExits: ").append(localException.toString()).toString());

      bool = false;
    }return bool;
  }

  /**
   * Returns 0 when the query fails or gives no row.
   */
  public static int countDiary() {
    Cursor localCursor = null;
    ensureOpen();
    int i = 0;
    try {
      localCursor = database.rawQuery("SELECT COUNT(*) FROM virusdiary", null);
      if ((localCursor != null) && (localCursor.moveToFirst()))
        i = localCursor.getInt(0);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
    return i;
  }

  // Returns three report sections built from the detail rows of one diary entry.
  public static List loadReport(int paramInt1, int paramInt2) {
    // paramInt1 is the diary _id to report on, and paramInt2 is the scan type, which picks the
    // layout. The result is a list of three strings, or null if anything throws, including a null
    // record from readDetail.
    List localArrayList = null;
    try {
      SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
      localArrayList = new ArrayList();
      // Global counter of rows placed in the removed section. It is reset on every call and keeps
      // the count from the latest one.
      AppUtils.removedCount = 0;
      ensureOpen();
      String[] arrayOfString = { String.valueOf(paramInt1) };
      StringBuilder localStringBuilder1 = new StringBuilder();
      StringBuilder localStringBuilder2 = new StringBuilder();
      StringBuilder localStringBuilder3 = new StringBuilder();
      // Newest detail rows come first. Section order follows cursor order.
      Cursor localCursor = database.query("detailtable", detailColumns, new StringBuilder().append(detailColumns[1]).append(" = ?").toString(), arrayOfString, null, null, "_id DESC");

      // Types above 10 treat stored extType 2 as removed. Types 10 and below instead call
      // checkPackageExists for each row.
      if (paramInt2 > 10)
      {
        // Types 31 and 3 put virusType 0 rows in the first section together with removed rows. The
        // other layouts skip virusType 0 rows entirely.
        if (paramInt2 == 31) {
          localStringBuilder1 = new StringBuilder();
          StringBuilder localStringBuilder4 = new StringBuilder();
          StringBuilder localStringBuilder5 = new StringBuilder();
          DetailRecord localVirusDiaryEntry;
          if (localCursor != null) {
            // With "experied" set and "UNINTSTALL_ONCE_TIME_EXPERIED" unset, a row goes to the
            // third section when its probe text is non-empty. Otherwise it waits in
            // localPendingList for the second section. With both set, every remaining row goes to
            // the second section. With "experied" unset, every remaining row goes to the third
            // section.
            if (localSharedPreferences.getBoolean("experied", false)) {
              if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                ArrayList localPendingList = new ArrayList();
                for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
                  localVirusDiaryEntry = readDetail(localCursor);

                  if (localVirusDiaryEntry.virusType != 0)
                  {
                    if (localVirusDiaryEntry.extType == 2) {
                      AppUtils.removedCount += 1;
                      localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                    }
                    else {
                      // The probe text is built with paramBoolean false and is non-empty only for
                      // extType 1. The line that is stored is rebuilt with true, so it carries the
                      // full label.
                      String str = formatEntry(localVirusDiaryEntry, false);
                      if (!str.equals(""))
                        localStringBuilder5.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                      else
                        localPendingList.add(localVirusDiaryEntry);
                    }
                  }
                  else {
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                  }
                }
                // Pending rows are added only after the cursor loop ends, in the order they were
                // collected.
                Iterator localIterator2 = localPendingList.iterator();
                while (localIterator2.hasNext()) {
                  localVirusDiaryEntry = (DetailRecord)localIterator2.next();
                  localStringBuilder4.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                }
              } else {
                for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
                  localVirusDiaryEntry = readDetail(localCursor);

                  if (localVirusDiaryEntry.virusType != 0)
                  {
                    if (localVirusDiaryEntry.extType == 2) {
                      AppUtils.removedCount += 1;
                      localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                    }
                    else {
                      String str = formatEntry(localVirusDiaryEntry, true);
                      localStringBuilder4.append(new StringBuilder().append(str).append("\n").toString());
                    }
                  }
                  else {
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                  }
                }
              }
            }
            else {
              // In this branch each entry is appended with a trailing "\n".
              for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
                localVirusDiaryEntry = readDetail(localCursor);

                if (localVirusDiaryEntry.virusType != 0)
                {
                  if (localVirusDiaryEntry.extType == 2) {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                  }
                  else {
                    localStringBuilder5.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                  }
                } else {
                  localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                }
              }

            }

            if (!localCursor.isClosed()) {
              localCursor.close();
            }
            // Only one final "\n" is removed, e.g. "a\nb\n" becomes "a\nb". The check leaves text
            // that does not end in a newline unchanged.
            if (localStringBuilder1.toString().endsWith("\n")) {
              localStringBuilder1.delete(localStringBuilder1.toString().length() - 1, localStringBuilder1.toString().length());
            }

            if (localStringBuilder4.toString().endsWith("\n")) {
              localStringBuilder4.delete(localStringBuilder4.toString().length() - 1, localStringBuilder4.toString().length());
            }

            if (localStringBuilder5.toString().endsWith("\n")) {
              localStringBuilder5.delete(localStringBuilder5.toString().length() - 1, localStringBuilder5.toString().length());
            }

            // If the cursor is null, this layout adds nothing and returns an empty list. The other
            // layouts return three strings either way.
            localArrayList.add(localStringBuilder1.toString());
            localArrayList.add(localStringBuilder4.toString());
            localArrayList.add(localStringBuilder5.toString());
          }
        }
        else
        {
          // Each row is handled once. The cursor is moved on by hand at the end of every pass.
          if (localCursor != null) {
            localCursor.moveToFirst();
            if (localSharedPreferences.getBoolean("experied", false))
              if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                ArrayList localPendingList = new ArrayList();
                while (!localCursor.isAfterLast()) {
                  DetailRecord localVirusDiaryEntry = readDetail(localCursor);

                  if (localVirusDiaryEntry.virusType != 0)
                  {
                    if (localVirusDiaryEntry.extType == 2) {
                      AppUtils.removedCount += 1;
                      localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                    }
                    else {
                      String str = formatEntry(localVirusDiaryEntry, false);
                      // Unlike the 31 layout, this stores the probe text itself, which uses the
                      // ScanManager label.
                      if (!str.equals(""))
                        localStringBuilder3.append(new StringBuilder().append(str).append("\n").toString());
                      else
                        localPendingList.add(localVirusDiaryEntry);
                    }
                  }
                  localCursor.moveToNext();
                }
                Iterator localIterator1 = localPendingList.iterator();
                while (localIterator1.hasNext()) {
                  DetailRecord localVirusDiaryEntry = (DetailRecord)localIterator1.next();
                  localStringBuilder2.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                }
              }
              else
              {
                while (!localCursor.isAfterLast()) {
                  DetailRecord localVirusDiaryEntry = readDetail(localCursor);

                  if (localVirusDiaryEntry.virusType != 0)
                  {
                    if (localVirusDiaryEntry.extType == 2) {
                      AppUtils.removedCount += 1;
                      localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                    }
                    else {
                      String str = formatEntry(localVirusDiaryEntry, true);
                      localStringBuilder2.append(new StringBuilder().append(str).append("\n").toString());
                    }
                  }
                  localCursor.moveToNext();
                }
              }
            else {
              while (!localCursor.isAfterLast()) {
                DetailRecord localVirusDiaryEntry = readDetail(localCursor);

                if (localVirusDiaryEntry.virusType != 0)
                {
                  if (localVirusDiaryEntry.extType == 2) {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localVirusDiaryEntry, true)).append("\n").toString());
                  }
                  else {
                    String str = formatEntry(localVirusDiaryEntry, true);
                    localStringBuilder3.append(new StringBuilder().append(str).append("\n").toString());
                  }
                }
                localCursor.moveToNext();
              }

            }

          }

          if ((localCursor != null) && (!localCursor.isClosed())) {
            localCursor.close();
          }
          // Every append in this layout ends with "\n", so dropping the last character removes
          // exactly that newline, e.g. "x\n" becomes "x".
          if (localStringBuilder1.length() > 0) {
            localStringBuilder1.delete(localStringBuilder1.length() - 1, localStringBuilder1.length());
          }

          if (localStringBuilder2.length() > 0) {
            localStringBuilder2.delete(localStringBuilder2.length() - 1, localStringBuilder2.length());
          }

          if (localStringBuilder3.length() > 0) {
            localStringBuilder3.delete(localStringBuilder3.length() - 1, localStringBuilder3.length());
          }

          localArrayList.add(localStringBuilder1.toString());
          localArrayList.add(localStringBuilder2.toString());
          localArrayList.add(localStringBuilder3.toString());
        }

      }
      else if (paramInt2 == 3)
      {
        // Same three-section layout as type 31. The difference is that a row counts as removed
        // when checkPackageExists reports it missing.
        localStringBuilder1 = new StringBuilder();
        StringBuilder localStringBuilder4 = new StringBuilder();
        StringBuilder localStringBuilder5 = new StringBuilder();
        if (localCursor != null) {
          if (localSharedPreferences.getBoolean("experied", false)) {
            if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
              ArrayList localPendingList = new ArrayList();
              for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
                DetailRecord localDetailRecord = readDetail(localCursor);

                if (localDetailRecord.virusType != 0)
                {
                  // An installed package, or a file still on disk, stays in the threat sections. A
                  // missing one counts as removed.
                  if (checkPackageExists(localDetailRecord)) {
                    String str = formatEntry(localDetailRecord, false);
                    if (!str.equals(""))
                      localStringBuilder5.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                    else
                      localPendingList.add(localDetailRecord);
                  }
                  else {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                  }
                }
                else {
                  localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                }
              }

              Iterator localIterator3 = localPendingList.iterator();
              while (localIterator3.hasNext()) {
                DetailRecord localDetailRecord = (DetailRecord)localIterator3.next();
                localStringBuilder4.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
              }
            } else {
              for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
                DetailRecord localDetailRecord = readDetail(localCursor);

                if (localDetailRecord.virusType != 0)
                {
                  if (checkPackageExists(localDetailRecord)) {
                    String str = formatEntry(localDetailRecord, true);
                    localStringBuilder4.append(new StringBuilder().append(str).append("\n").toString());
                  }
                  else {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                  }
                }
                else {
                  localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                }
              }
            }
          }
          else {
            for (localCursor.moveToFirst(); !localCursor.isAfterLast(); localCursor.moveToNext()) {
              DetailRecord localDetailRecord = readDetail(localCursor);

              if (localDetailRecord.virusType != 0)
              {
                if (checkPackageExists(localDetailRecord)) {
                  localStringBuilder5.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                }
                else {
                  AppUtils.removedCount += 1;
                  localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                }
              }
              else {
                localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
              }
            }

          }

          if (!localCursor.isClosed()) {
            localCursor.close();
          }
          if (localStringBuilder1.toString().endsWith("\n")) {
            localStringBuilder1.delete(localStringBuilder1.length() - 1, localStringBuilder1.length());
          }

          if (localStringBuilder4.toString().endsWith("\n")) {
            localStringBuilder4.delete(localStringBuilder4.length() - 1, localStringBuilder4.length());
          }

          if (localStringBuilder5.toString().endsWith("\n")) {
            localStringBuilder5.delete(localStringBuilder5.length() - 1, localStringBuilder5.length());
          }

          localArrayList.add(localStringBuilder1.toString());
          localArrayList.add(localStringBuilder4.toString());
          localArrayList.add(localStringBuilder5.toString());
        }
      }
      else {
        // Types 10 and below other than 3. This is the same layout as types 11 to 30, but each row
        // is checked live through checkPackageExists.
        if (localCursor != null) {
          localCursor.moveToFirst();
          if (localSharedPreferences.getBoolean("experied", false))
            if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
              ArrayList localPendingList = new ArrayList();
              while (!localCursor.isAfterLast()) {
                DetailRecord localDetailRecord = readDetail(localCursor);

                if (localDetailRecord.virusType != 0)
                {
                  if (!checkPackageExists(localDetailRecord)) {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                  }
                  else {
                    String str = formatEntry(localDetailRecord, false);
                    if (!str.equals(""))
                      localStringBuilder3.append(new StringBuilder().append(str).append("\n").toString());
                    else
                      localPendingList.add(localDetailRecord);
                  }
                }
                localCursor.moveToNext();
              }
              Iterator localIterator1 = localPendingList.iterator();
              while (localIterator1.hasNext()) {
                DetailRecord localDetailRecord = (DetailRecord)localIterator1.next();
                localStringBuilder2.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
              }
            }
            else
            {
              while (!localCursor.isAfterLast()) {
                DetailRecord localDetailRecord = readDetail(localCursor);

                if (localDetailRecord.virusType != 0)
                {
                  if (!checkPackageExists(localDetailRecord)) {
                    AppUtils.removedCount += 1;
                    localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                  }
                  else {
                    String str = formatEntry(localDetailRecord, true);
                    localStringBuilder2.append(new StringBuilder().append(str).append("\n").toString());
                  }
                }
                localCursor.moveToNext();
              }
            }
          else {
            while (!localCursor.isAfterLast()) {
              DetailRecord localDetailRecord = readDetail(localCursor);

              if (localDetailRecord.virusType != 0)
              {
                if (!checkPackageExists(localDetailRecord)) {
                  AppUtils.removedCount += 1;
                  localStringBuilder1.append(new StringBuilder().append(formatEntry(localDetailRecord, true)).append("\n").toString());
                }
                else {
                  String str = formatEntry(localDetailRecord, true);
                  localStringBuilder3.append(new StringBuilder().append(str).append("\n").toString());
                }
              }
              localCursor.moveToNext();
            }

          }

        }

        if ((localCursor != null) && (!localCursor.isClosed())) {
          localCursor.close();
        }
        if (localStringBuilder1.length() > 0) {
          localStringBuilder1.delete(localStringBuilder1.length() - 1, localStringBuilder1.length());
        }

        if (localStringBuilder2.length() > 0) {
          localStringBuilder2.delete(localStringBuilder2.length() - 1, localStringBuilder2.length());
        }

        if (localStringBuilder3.length() > 0) {
          localStringBuilder3.delete(localStringBuilder3.length() - 1, localStringBuilder3.length());
        }

        localArrayList.add(localStringBuilder1.toString());
        localArrayList.add(localStringBuilder2.toString());
        localArrayList.add(localStringBuilder3.toString());
      }
    } catch (Exception localException) {
      // Any failure returns null, not partial sections. AppUtils.removedCount may already have
      // been incremented by then.
      localArrayList = null;
    }
    return localArrayList;
  }

  /**
   * Empties both tables, then deletes a file of the same name in a folder on external storage. A
   * failure in either step is logged or printed and never thrown.
   */
  public static void clearAll()
  {
    try {
      ensureOpen();
      database.delete("virusdiary", null, null);
      database.delete("detailtable", null, null);

      try {
        String str = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("ACME").append(File.separator).append("virus_diary.db").toString();
        File localFile = new File(str);
        // When the file exists but cannot be deleted, this is only logged and the table contents
        // stay cleared.
        if ((localFile.exists()) && (!localFile.delete())) {
          AppUtils.log("BackupDBUtils::deleteDBInAcmeFolder: Cannot delete database file");
        }
      } catch (Exception localException1) {
        localException1.printStackTrace();
      }
    }
    catch (Exception localException2) {
      localException2.printStackTrace();
    }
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
      // The diary table is created first, because detailtable declares sid as a foreign key to
      // virusdiary(_id).
      paramSQLiteDatabase.execSQL(createDiarySql);
      paramSQLiteDatabase.execSQL(createDetailSql);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Any version change drops both tables, so the whole scan history is lost.
   */
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    try {
      paramSQLiteDatabase.execSQL("drop table virusdiary");
      paramSQLiteDatabase.execSQL("drop table detailtable");
      onCreate(paramSQLiteDatabase);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
