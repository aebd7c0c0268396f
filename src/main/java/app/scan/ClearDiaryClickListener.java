/*
 * Confirm handler that wipes all stored diary entries in VirusDiaryDb, then empties the in-memory
 * list and refreshes the adapter so the screen matches.
 */
package app.scan;

import android.content.DialogInterface;

final class ClearDiaryClickListener implements android.content.DialogInterface.OnClickListener
{

    final ScanDiary diary;

    ClearDiaryClickListener(ScanDiary scandiary)
    {
        diary = scandiary;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        VirusDiaryDb.clearAll();

        diary.items.clear();
        diary.adapter.notifyDataSetChanged();
    }
}
