/*
 * Background loader for the diary list. doInBackground fetches the next page from ScanDiary, or
 * nothing without a database, and publishes each record separately. onProgressUpdate runs on the
 * UI thread: it starts a StaticInfoFixer thread for the record and appends the record to the
 * shared items list. A null page marks the diary as needing a refresh instead.
 */
package app.scan;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

final class LoadTask extends AsyncTask
{
    final ScanDiary diary;

    private LoadTask(ScanDiary scandiary)
    {
        diary = scandiary;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    LoadTask(ScanDiary scandiary, byte byte0)
    {
        this(scandiary);
    }

    protected final Object doInBackground(Object params[])
    {
        Object result = null;
        ArrayList arraylist;
        java.util.Iterator iterator;
        if(diary.database == null)
            arraylist = new ArrayList();
        else
            arraylist = ScanDiary.loadNextPage(diary);
        if(arraylist != null)
        {
            iterator = arraylist.iterator();
            while(iterator.hasNext())
            {
                DiaryRecord record = (DiaryRecord)iterator.next();
                publishProgress(new DiaryRecord[] {
                    record
                });
            }
        } else
        {
            ScanDiary.markNeedsRefresh(diary);
        }
        return result;
    }

    protected final void onProgressUpdate(Object values[])
    {
        DiaryRecord records[] = (DiaryRecord[])values;
        super.onProgressUpdate(records);
        StaticInfoFixer fixer = new StaticInfoFixer(diary, diary.database, records[0]);
        synchronized(diary.items)
        {
            (new Thread(fixer)).start();
            diary.items.add(records[0]);
            diary.adapter.notifyDataSetChanged();
        }
    }
}
