/*
 * Stores scan history in two SQLite tables: virusdiary holds one row per scan (time, type,
 * number), and detailtable holds that scan's findings, linked by sid to the diary _id. getInstance
 * must be called first, because it creates the singleton that ensureOpen opens through and sets
 * appContext, which checkPackageExists, formatEntry and loadReport depend on. insertDiary writes a
 * diary row and then its detail rows, while queryDiary and countDiary page and count the diary
 * rows. loadReport reads one diary's details through readDetail, sorts them into three text
 * sections with formatEntry and checkPackageExists, and sets AppUtils.removedCount. clearAll
 * empties both tables and deletes a backup copy of the database file.
 */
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

public final class VirusDiaryDb extends SQLiteOpenHelper
{
  private static String createDiarySql;
  private static String createDetailSql;
  /**
   * Replaced on every getInstance call. It is read when resolving labels, checking installed
   * packages and reading default preferences.
   */
  public static Context appContext;
  public static final String[] diaryColumns = { "_id", "time", "type", "number" };

  public static final String[] detailColumns = { "_id", "sid", "name", "pkgname", "vrtype", "extype", "md5short" };

  /**
   * Shared handle that ensureOpen opens lazily. Every static query and write method goes through
   * it.
   */
  static SQLiteDatabase database;
  private static VirusDiaryDb instance = null;

  static {
    // Column names are spliced in from the arrays, so the schema and the query projections stay in
    // step. detailtable.sid refers to virusdiary._id.
    createDiarySql = "create table if not exists virusdiary (_id integer primary key autoincrement," + diaryColumns[1] + " long," + diaryColumns[2] + " int," + diaryColumns[3] + " int);";
    createDetailSql = "create table if not exists detailtable (_id integer primary key autoincrement," + detailColumns[1] + " int," + detailColumns[2] + " text," + detailColumns[3] + " text," + detailColumns[4] + " int," + detailColumns[5] + " int," + detailColumns[6] + " text," + "FOREIGN KEY(" + detailColumns[1] + ") REFERENCES virusdiary(_id));";
  }

  private VirusDiaryDb(Context context)
  {
    // Version 2. A database created under a different version runs onUpgrade, which discards all
    // stored history.
    super(context, "virus_diary.db", null, 2);
  }

  static DetailRecord readDetail(Cursor cursor) {
    DetailRecord detailRecord = null;
    try {
      // Columns are looked up by name, so the cursor must carry every detailColumns entry. The
      // row's _id is not copied into the record. Any failure is printed and null is returned.
      detailRecord = new DetailRecord(cursor.getInt(cursor.getColumnIndex(detailColumns[1])), cursor.getString(cursor.getColumnIndex(detailColumns[2])), cursor.getString(cursor.getColumnIndex(detailColumns[3])), cursor.getInt(cursor.getColumnIndex(detailColumns[4])), cursor.getInt(cursor.getColumnIndex(detailColumns[5])), cursor.getString(cursor.getColumnIndex(detailColumns[6])));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return detailRecord;
  }

  public static synchronized VirusDiaryDb getInstance(Context context)
  {
    // appContext changes with every call, while the helper keeps the context passed on the first
    // call.
    appContext = context;
    if (instance == null) {
      instance = new VirusDiaryDb(context);
    }
    return instance;
  }

  /**
   * With fullLabel false, a row with a non-zero virusType gives text only when extType is 1,
   * and "" otherwise. loadReport uses this as a test. Example: name "a.apk", infected label L and
   * threat label T give "a.apk (L T)". A virusType 0 row gets the safe suffix with no parentheses.
   */
  private static String formatEntry(DetailRecord virusDiaryEntry, boolean fullLabel) {
    String text = "";
    String label = "";
    if (virusDiaryEntry.virusType == 0) {
      label = LocalizedStrings.safeSuffixes[BkavApplication.languageIndex];
    } else if (fullLabel) {
      // virusType 14 takes its label from ThreatLabelResolver, keyed by package name and md5Short.
      // Every other non-zero type builds its label from the type and md5Short.
      if (virusDiaryEntry.virusType == 14) {
        label = ThreatLabelResolver.resolve(virusDiaryEntry.packageName, virusDiaryEntry.md5Short, appContext);
      }
      else
        label = ScanState.buildThreatLabel(virusDiaryEntry.virusType, virusDiaryEntry.md5Short);
      label = "(" + LocalizedStrings.infectedLabels[BkavApplication.languageIndex] + " " + label + ")";
    } else if (virusDiaryEntry.extType == 1) {
      // Without fullLabel the label always comes from ScanState, even for virusType 14.
      label = "(" + LocalizedStrings.infectedLabels[BkavApplication.languageIndex] + " " + ScanState.buildThreatLabel(virusDiaryEntry.virusType, virusDiaryEntry.md5Short) + ")";
    } else {
      return text;
    }
    // Name and label are joined by one space, so a safe row reads as the name, a space and the
    // safe suffix.
    text = new StringBuilder().append(virusDiaryEntry.name).append(" ").append(label).toString();
    return text;
  }

  /**
   * offset is the offset and count the row count. The limit string becomes "offset, count",
   * e.g. queryDiary(20, 10) gives "20, 10". The result is an empty list when no rows match, and
   * null on failure.
   */
  public static ArrayList queryDiary(int offset, int count) {
    ensureOpen();
    ArrayList records = new ArrayList();
    Cursor cursor = null;
    try {
      // No ordering is requested, so offset and count apply to whatever row order SQLite returns.
      cursor = database.query("virusdiary", diaryColumns, null, null, null, null, null, new StringBuilder().append(offset).append(", ").append(count).toString());
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        // Reading from the last row back to the first puts the page in the reverse of the cursor's
        // order.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst())
        {
          // Each DiaryRecord keeps the row's _id, which loadReport later takes as diaryId to find
          // the matching detail rows.
          records.add(new DiaryRecord(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getLong(cursor.getColumnIndex(diaryColumns[1])), cursor.getInt(cursor.getColumnIndex(diaryColumns[2])), cursor.getInt(cursor.getColumnIndex(diaryColumns[3]))));

          cursor.moveToPrevious();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      records = null;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return records;
  }

  /**
   * detailRecords must be non-null and hold DetailRecord items. The diary row is written first
   * because its _id becomes the sid of each detail row.
   */
  public static void insertDiary(long time, int type, int number, ArrayList detailRecords)
  {
    ensureOpen();
    DiaryRecord diaryRecord = new DiaryRecord(time, type, number);
    ContentValues diaryValues = new ContentValues();
    ensureOpen();
    diaryValues.put(diaryColumns[1], Long.valueOf(diaryRecord.time));
    diaryValues.put(diaryColumns[2], Integer.valueOf(diaryRecord.type));
    diaryValues.put(diaryColumns[3], Integer.valueOf(diaryRecord.number));
    // The row id returned by insert is not used. The id is fetched back below by matching all
    // three values.
    database.insert("virusdiary", null, diaryValues);
    String[] selectionArgs = { String.valueOf(time), String.valueOf(type), String.valueOf(number) };
    Cursor cursor = database.query("virusdiary", new String[] { "_id" }, new StringBuilder().append(diaryColumns[1]).append("= ?  AND ").append(diaryColumns[2]).append("= ?  AND ").append(diaryColumns[3]).append("= ? ").toString(), selectionArgs, null, null, null);

    // If several diary rows share this time, type and number, the first row the query returns
    // supplies diaryId.
    cursor.moveToFirst();
    int diaryId = cursor.getInt(cursor.getColumnIndex("_id"));
    cursor.close();

    ContentValues detailValues = new ContentValues();
    Iterator iterator = detailRecords.iterator();
    while (iterator.hasNext()) {
      DetailRecord detailRecord = (DetailRecord)iterator.next();
      // virusType 11 sets extType to 1 on the caller's own record before it is written.
      if (detailRecord.virusType == 11)
        detailRecord.extType = 1;
      detailValues.put(detailColumns[1], Integer.valueOf(diaryId));
      detailValues.put(detailColumns[2], detailRecord.name);
      detailValues.put(detailColumns[3], detailRecord.packageName);
      detailValues.put(detailColumns[4], Integer.valueOf(detailRecord.virusType));
      detailValues.put(detailColumns[5], Integer.valueOf(detailRecord.extType));
      detailValues.put(detailColumns[6], detailRecord.md5Short);
      database.insert("detailtable", null, detailValues);
      // The same ContentValues object serves every record, so it is cleared after each insert.
      detailValues.clear();
    }
  }

  static boolean ensureOpen()
  {
    try
    {
      // Opens or reopens the shared handle through the singleton and returns false if that throws,
      // for example when instance is still null. The callers shown do not check the result.
      if ((database == null) || ((database != null) && (!database.isOpen())))
        database = instance.getWritableDatabase();
    }
    catch (Exception e) {
      return false;
    }return true;
  }

  // File-based detections are checked on disk, the rest as installed packages.
  static boolean checkPackageExists(DetailRecord virusDiaryEntry) {
    // exists starts true, and only a missing file or package, or a thrown exception, clears it.
    boolean exists = true;
    PackageManager packageManager = appContext.getPackageManager();
    try {
      // Names with these prefixes are treated as file detections: name is used as a file path and
      // only its existence is tested.
      if ((virusDiaryEntry.packageName.startsWith("MB.DB.")) || (virusDiaryEntry.packageName.startsWith("MB.SMS.")) || (virusDiaryEntry.packageName.startsWith("MB.Repack.")) || (virusDiaryEntry.packageName.startsWith("MB.FakeApp.")) || (virusDiaryEntry.packageName.startsWith("MB.EavesDrop.")) || (virusDiaryEntry.packageName.startsWith("MB.FakeAV.")) || (virusDiaryEntry.packageName.startsWith("RS.Cloud.")) || (virusDiaryEntry.packageName.startsWith("MB.Adware.")) || (virusDiaryEntry.packageName.startsWith("MB.PE.")) || (virusDiaryEntry.packageName.startsWith("MB.SC.")) || (virusDiaryEntry.packageName.startsWith("MB.JunkCode.")) || (virusDiaryEntry.packageName.startsWith("MB.APK."))) {
        if (!new File(virusDiaryEntry.name).exists()) {
          exists = false;
        }
      } else {
        try {
          // getPackageInfo throws when the package is not installed, which sets exists to false.
          packageManager.getPackageInfo(virusDiaryEntry.packageName, 0);
        } catch (Exception e) {
          e.printStackTrace();
          exists = false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // The outer catch covers failures such as a null packageName, which also counts as not
      // existing.
      AppUtils.log(new StringBuilder().append("CheckPkgExits: ").append(e.toString()).toString());

      exists = false;
    }return exists;
  }

  public static int countDiary() {
    Cursor cursor = null;
    ensureOpen();
    int count = 0;
    try {
      // Returns 0 both for an empty table and when the query fails.
      cursor = database.rawQuery("SELECT COUNT(*) FROM virusdiary", null);
      if ((cursor != null) && (cursor.moveToFirst()))
        count = cursor.getInt(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return count;
  }

  // Returns three report sections built from the detail rows of one diary entry.
  public static List loadReport(int diaryId, int scanType) {
    // diaryId is the diary _id to report on, and scanType is the scan type, which picks the
    // layout. The result is a list of three strings, or null if anything throws, including a null
    // record from readDetail.
    List sections = null;
    try {
      SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
      sections = new ArrayList();
      // Reset before any rows are read. Each row counted as removed below adds one, so the value
      // reflects only this call.
      AppUtils.removedCount = 0;
      ensureOpen();
      String[] selectionArgs = { String.valueOf(diaryId) };
      StringBuilder removedOrSafeEntries = new StringBuilder();
      StringBuilder heldBackEntries = new StringBuilder();
      StringBuilder threatEntries = new StringBuilder();
      // Rows come newest first by _id. Every branch below appends each entry with a trailing
      // newline and trims only the last one at the end of each section.
      Cursor cursor = database.query("detailtable", detailColumns, new StringBuilder().append(detailColumns[1]).append(" = ?").toString(), selectionArgs, null, null, "_id DESC");

      // Four layouts follow: scanType 31, other values above 10, scanType 3, and the rest. Above
      // 10 a threat counts as removed when extType is 2, and otherwise when checkPackageExists
      // returns false. Safe rows with virusType 0 reach the first section only for 31 and 3.
      if (scanType > 10)
      {
        if (scanType == 31) {
          removedOrSafeEntries = new StringBuilder();
          StringBuilder installHeldBackEntries = new StringBuilder();
          StringBuilder installThreatEntries = new StringBuilder();
          DetailRecord detailRecord;
          // The three sections are added only inside this check, so a null cursor yields an empty
          // list for scanType 31.
          if (cursor != null) {
            // "experied" true with "UNINTSTALL_ONCE_TIME_EXPERIED" false sends extType 1 threats
            // to the third section and defers the others to the second. Both true sends every
            // remaining threat to the second. "experied" false sends them all to the third.
            if (localSharedPreferences.getBoolean("experied", false)) {
              if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                // Deferred rows wait here and are appended only after the loop has written every
                // row it handles directly.
                ArrayList localPendingList = new ArrayList();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                  detailRecord = readDetail(cursor);

                  if (detailRecord.virusType != 0)
                  {
                    if (detailRecord.extType == 2) {
                      AppUtils.removedCount += 1;
                      removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                    }
                    else {
                      // The probe text is built with fullLabel false and is non-empty only for
                      // extType 1. The line that is stored is rebuilt with true, so it carries the
                      // full label.
                      String probeText = formatEntry(detailRecord, false);
                      if (!probeText.equals(""))
                        installThreatEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                      else
                        localPendingList.add(detailRecord);
                    }
                  }
                  else {
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                }
                // Deferred rows are formatted with the full label, the same form the directly
                // written entries use.
                Iterator pendingIterator = localPendingList.iterator();
                while (pendingIterator.hasNext()) {
                  detailRecord = (DetailRecord)pendingIterator.next();
                  installHeldBackEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              } else {
                // Both preferences true: every threat that is not extType 2 goes to the second
                // section and the third stays empty.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                  detailRecord = readDetail(cursor);

                  if (detailRecord.virusType != 0)
                  {
                    if (detailRecord.extType == 2) {
                      AppUtils.removedCount += 1;
                      removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                    }
                    else {
                      String entryText = formatEntry(detailRecord, true);
                      installHeldBackEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                    }
                  }
                  else {
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                }
              }
            }
            else {
              // In this branch each entry is appended with a trailing "\n".
              for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  if (detailRecord.extType == 2) {
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                  else {
                    installThreatEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                } else {
                  removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              }

            }

            if (!cursor.isClosed()) {
              cursor.close();
            }
            // Drops the final newline so each section ends on its last entry. An empty builder is
            // left as it is.
            if (removedOrSafeEntries.toString().endsWith("\n")) {
              removedOrSafeEntries.delete(removedOrSafeEntries.toString().length() - 1, removedOrSafeEntries.toString().length());
            }

            if (installHeldBackEntries.toString().endsWith("\n")) {
              installHeldBackEntries.delete(installHeldBackEntries.toString().length() - 1, installHeldBackEntries.toString().length());
            }

            if (installThreatEntries.toString().endsWith("\n")) {
              installThreatEntries.delete(installThreatEntries.toString().length() - 1, installThreatEntries.toString().length());
            }

            sections.add(removedOrSafeEntries.toString());
            sections.add(installHeldBackEntries.toString());
            sections.add(installThreatEntries.toString());
          }
        }
        else
        {
          // Unlike scanType 31, rows with virusType 0 are skipped here, so the first section holds
          // only removed rows.
          if (cursor != null) {
            cursor.moveToFirst();
            if (localSharedPreferences.getBoolean("experied", false))
              if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                ArrayList localPendingList = new ArrayList();
                while (!cursor.isAfterLast()) {
                  DetailRecord detailRecord = readDetail(cursor);

                  if (detailRecord.virusType != 0)
                  {
                    if (detailRecord.extType == 2) {
                      AppUtils.removedCount += 1;
                      removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                    }
                    else {
                      String probeText = formatEntry(detailRecord, false);
                      // Unlike the scanType 31 branch, the probe text itself is stored, so a
                      // virusType 14 row here gets the ScanState label instead of the resolved
                      // one.
                      if (!probeText.equals(""))
                        threatEntries.append(new StringBuilder().append(probeText).append("\n").toString());
                      else
                        localPendingList.add(detailRecord);
                    }
                  }
                  // The cursor advances at the end of the body, so an empty cursor, which is
                  // already after the last row after moveToFirst, skips the loop.
                  cursor.moveToNext();
                }
                Iterator pendingIterator = localPendingList.iterator();
                while (pendingIterator.hasNext()) {
                  DetailRecord detailRecord = (DetailRecord)pendingIterator.next();
                  heldBackEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              }
              else
              {
                while (!cursor.isAfterLast()) {
                  DetailRecord detailRecord = readDetail(cursor);

                  if (detailRecord.virusType != 0)
                  {
                    if (detailRecord.extType == 2) {
                      AppUtils.removedCount += 1;
                      removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                    }
                    else {
                      String entryText = formatEntry(detailRecord, true);
                      heldBackEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                    }
                  }
                  cursor.moveToNext();
                }
              }
            else {
              // With "experied" false, every threat that is not extType 2 goes to the third
              // section and the second stays empty.
              while (!cursor.isAfterLast()) {
                DetailRecord detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  if (detailRecord.extType == 2) {
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                  else {
                    String entryText = formatEntry(detailRecord, true);
                    threatEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                  }
                }
                cursor.moveToNext();
              }

            }

          }

          if ((cursor != null) && (!cursor.isClosed())) {
            cursor.close();
          }
          // Every appended entry ends with a newline, so deleting the last character strips only
          // that newline.
          if (removedOrSafeEntries.length() > 0) {
            removedOrSafeEntries.delete(removedOrSafeEntries.length() - 1, removedOrSafeEntries.length());
          }

          if (heldBackEntries.length() > 0) {
            heldBackEntries.delete(heldBackEntries.length() - 1, heldBackEntries.length());
          }

          if (threatEntries.length() > 0) {
            threatEntries.delete(threatEntries.length() - 1, threatEntries.length());
          }

          sections.add(removedOrSafeEntries.toString());
          sections.add(heldBackEntries.toString());
          sections.add(threatEntries.toString());
        }

      }
      else if (scanType == 3)
      {
        // Sorts rows like scanType 31, except that a threat counts as removed when
        // checkPackageExists reports it gone rather than when extType is 2.
        removedOrSafeEntries = new StringBuilder();
        StringBuilder installHeldBackEntries = new StringBuilder();
        StringBuilder installThreatEntries = new StringBuilder();
        if (cursor != null) {
          if (localSharedPreferences.getBoolean("experied", false)) {
            if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
              ArrayList localPendingList = new ArrayList();
              for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                DetailRecord detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  // Example with "experied" false: A is safe, B has virusType 5 with no file or
                  // package, and C has virusType 5 and is present. Section one gets A and B,
                  // removedCount becomes 1, and section three gets C.
                  if (checkPackageExists(detailRecord)) {
                    String probeText = formatEntry(detailRecord, false);
                    if (!probeText.equals(""))
                      installThreatEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                    else
                      localPendingList.add(detailRecord);
                  }
                  else {
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                }
                else {
                  removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              }

              Iterator pendingIterator = localPendingList.iterator();
              while (pendingIterator.hasNext()) {
                DetailRecord detailRecord = (DetailRecord)pendingIterator.next();
                installHeldBackEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
              }
            } else {
              for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                DetailRecord detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  if (checkPackageExists(detailRecord)) {
                    String entryText = formatEntry(detailRecord, true);
                    installHeldBackEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                  }
                  else {
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                }
                else {
                  removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              }
            }
          }
          else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
              DetailRecord detailRecord = readDetail(cursor);

              if (detailRecord.virusType != 0)
              {
                if (checkPackageExists(detailRecord)) {
                  installThreatEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
                else {
                  AppUtils.removedCount += 1;
                  removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
              }
              else {
                removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
              }
            }

          }

          if (!cursor.isClosed()) {
            cursor.close();
          }
          if (removedOrSafeEntries.toString().endsWith("\n")) {
            removedOrSafeEntries.delete(removedOrSafeEntries.length() - 1, removedOrSafeEntries.length());
          }

          if (installHeldBackEntries.toString().endsWith("\n")) {
            installHeldBackEntries.delete(installHeldBackEntries.length() - 1, installHeldBackEntries.length());
          }

          if (installThreatEntries.toString().endsWith("\n")) {
            installThreatEntries.delete(installThreatEntries.length() - 1, installThreatEntries.length());
          }

          // As in the scanType 31 branch, these adds sit inside the cursor check.
          sections.add(removedOrSafeEntries.toString());
          sections.add(installHeldBackEntries.toString());
          sections.add(installThreatEntries.toString());
        }
      }
      else {
        // Covers scanType 10 or below other than 3. Safe rows are skipped, removal is decided by
        // checkPackageExists, and the three sections are always added.
        if (cursor != null) {
          cursor.moveToFirst();
          if (localSharedPreferences.getBoolean("experied", false))
            if (!localSharedPreferences.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
              ArrayList localPendingList = new ArrayList();
              while (!cursor.isAfterLast()) {
                DetailRecord detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  if (!checkPackageExists(detailRecord)) {
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                  else {
                    String probeText = formatEntry(detailRecord, false);
                    if (!probeText.equals(""))
                      threatEntries.append(new StringBuilder().append(probeText).append("\n").toString());
                    else
                      localPendingList.add(detailRecord);
                  }
                }
                cursor.moveToNext();
              }
              Iterator pendingIterator = localPendingList.iterator();
              while (pendingIterator.hasNext()) {
                DetailRecord detailRecord = (DetailRecord)pendingIterator.next();
                heldBackEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
              }
            }
            else
            {
              while (!cursor.isAfterLast()) {
                DetailRecord detailRecord = readDetail(cursor);

                if (detailRecord.virusType != 0)
                {
                  if (!checkPackageExists(detailRecord)) {
                    // Removed rows still get the full label, so the first section shows what the
                    // finding was, not only its name.
                    AppUtils.removedCount += 1;
                    removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                  }
                  else {
                    String entryText = formatEntry(detailRecord, true);
                    heldBackEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                  }
                }
                cursor.moveToNext();
              }
            }
          else {
            while (!cursor.isAfterLast()) {
              DetailRecord detailRecord = readDetail(cursor);

              if (detailRecord.virusType != 0)
              {
                if (!checkPackageExists(detailRecord)) {
                  AppUtils.removedCount += 1;
                  removedOrSafeEntries.append(new StringBuilder().append(formatEntry(detailRecord, true)).append("\n").toString());
                }
                else {
                  String entryText = formatEntry(detailRecord, true);
                  threatEntries.append(new StringBuilder().append(entryText).append("\n").toString());
                }
              }
              cursor.moveToNext();
            }

          }

        }

        if ((cursor != null) && (!cursor.isClosed())) {
          cursor.close();
        }
        if (removedOrSafeEntries.length() > 0) {
          removedOrSafeEntries.delete(removedOrSafeEntries.length() - 1, removedOrSafeEntries.length());
        }

        if (heldBackEntries.length() > 0) {
          heldBackEntries.delete(heldBackEntries.length() - 1, heldBackEntries.length());
        }

        if (threatEntries.length() > 0) {
          threatEntries.delete(threatEntries.length() - 1, threatEntries.length());
        }

        sections.add(removedOrSafeEntries.toString());
        sections.add(heldBackEntries.toString());
        sections.add(threatEntries.toString());
      }
    } catch (Exception e) {
      sections = null;
    }
    return sections;
  }

  public static void clearAll()
  {
    try {
      ensureOpen();
      // The two tables are emptied by separate statements with no transaction. If the first delete
      // throws, the second one and the backup removal are skipped.
      database.delete("virusdiary", null, null);
      database.delete("detailtable", null, null);

      try {
        // A copy of virus_diary.db in a folder on external storage is removed as well. Its own try
        // keeps a failure there from reaching the outer catch.
        String backupPath = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("ACME").append(File.separator).append("virus_diary.db").toString();
        File backupFile = new File(backupPath);
        if ((backupFile.exists()) && (!backupFile.delete())) {
          AppUtils.log("BackupDBUtils::deleteDBInAcmeFolder: Cannot delete database file");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected final void finalize()
    throws Throwable
  {
    // Closing the shared helper also closes the handle it opened. The next ensureOpen then sees a
    // closed database and reopens it.
    if (instance != null) {
      instance.close();
    }
    super.finalize();
  }

  public final void onCreate(SQLiteDatabase db) {
    try {
      db.execSQL(createDiarySql);
      db.execSQL(createDetailSql);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      // If either drop throws, for instance because a table is absent, the catch skips onCreate.
      db.execSQL("drop table virusdiary");
      db.execSQL("drop table detailtable");
      onCreate(db);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
