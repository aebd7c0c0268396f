/*
 * Reconciles one diary record with the installed apps while holding the diary's items lock. It
 * reads the record's detail rows and marks those whose package no longer exists as STATUS_REMOVED.
 * It then rewrites the record's stage in virusdiary to its fixed code. LoadTask starts one per
 * loaded record inside its own items lock, so a fixer cannot run while that block is still adding.
 */
package app.scan;

import android.content.ContentValues;
import android.database.Cursor;

import app.main.AppUtils;

final class StaticInfoFixer implements Runnable
{
    final ScanDiary diary;
    VirusDiaryDb database;
    DiaryRecord item;

    public StaticInfoFixer(ScanDiary scandiary, VirusDiaryDb scandatabase, DiaryRecord appItem)
    {
        diary = scandiary;
        database = scandatabase;
        item = appItem;
    }

    public final void run()
    {
        synchronized(diary.items){
            int id;
            int stage;

            // Types of 10 or more already hold a fixed code such as 11, 21 or 31, so nothing is
            // left to do.
            if(item.type >= 10)
                return;

            id = item.id;
            stage = item.type;

            if(stage >= 10)
                return;
            try{
                String selectionArgs[] = new String[1];
                selectionArgs[0] = String.valueOf(id);
                VirusDiaryDb.ensureOpen();
                // Fetches detail rows whose detailColumns[1] equals the record id, newest first,
                // with the id bound as an argument.
                Cursor cursor = VirusDiaryDb.database.query("detailtable", VirusDiaryDb.detailColumns, (new StringBuilder(String.valueOf(VirusDiaryDb.detailColumns[1]))).append(" = ?").toString(), selectionArgs, null, null, "_id DESC");
                if(cursor == null)
                    return;
                cursor.moveToFirst();
                while(!cursor.isAfterLast())
                {
                    DetailRecord detail = VirusDiaryDb.readDetail(cursor);
                    try
                    {
                        AppUtils.log((new StringBuilder("FIX STATIC: AppName:")).append(detail.name).append("    PkgName:").append(detail.packageName).toString());
                        // A failure on one row is logged and the loop moves on to the next row.
                        if(!VirusDiaryDb.checkPackageExists(detail))
                        {
                            AppUtils.log((new StringBuilder("FIX REMOVED: AppName:")).append(detail.name).toString());
                            ContentValues removedValues = new ContentValues();
                            removedValues.put(VirusDiaryDb.detailColumns[5], Integer.valueOf(ScanResult.STATUS_REMOVED));
                            // Matches on detailColumns 1, 2 and 3 using the detail's id, name and
                            // package name.
                            String removedSelection = (new StringBuilder(String.valueOf(VirusDiaryDb.detailColumns[1]))).append(" = ? AND ").append(VirusDiaryDb.detailColumns[2]).append(" = ? AND ").append(VirusDiaryDb.detailColumns[3]).append(" = ?").toString();
                            String removedSelectionArgs[] = new String[3];
                            removedSelectionArgs[0] = String.valueOf(detail.id);
                            removedSelectionArgs[1] = String.valueOf(detail.name);
                            removedSelectionArgs[2] = String.valueOf(detail.packageName);
                            VirusDiaryDb.ensureOpen();
                            VirusDiaryDb.database.update("detailtable", removedValues, removedSelection, removedSelectionArgs);
                        }
                    }
                    catch(Exception e)
                    {
                        AppUtils.log((new StringBuilder("DatabaseHelperVirusDiary:fixStaticInfoForVrDetail:: ")).append(e.toString()).toString());
                        e.printStackTrace();
                    }
                    cursor.moveToNext();
                }
                cursor.close();

                ContentValues stageValues = new ContentValues();
                // Chuyển giai đoạn 1/2/3 sang trạng thái đã sửa tương ứng
                int fixedStage;
                // Example: stage 2 becomes 21; any stage other than 1, 2 or 3 becomes 0.
                switch(stage)
                {
                    case 1:
                        fixedStage = 11;
                        break;
                    case 2:
                        fixedStage = 21;
                        break;
                    case 3:
                        fixedStage = 31;
                        break;
                    default:
                        fixedStage = 0;
                        break;
                }
                stageValues.put(VirusDiaryDb.diaryColumns[2], Integer.valueOf(fixedStage));
                String diarySelection = "_id = '" + id + "'";
                // Reached only with a non-null cursor; a null cursor returned earlier and left the
                // stage unchanged.
                VirusDiaryDb.database.update("virusdiary", stageValues, diarySelection, null);
                return;
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
