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
     * The byte argument only selects this constructor. Its value is ignored.
     */
    LoadTask(ScanDiary scandiary, byte byte0)
    {
        this(scandiary);
    }

    protected final Object doInBackground(Object aobj[])
    {
        Object obj = null;
        ArrayList arraylist;
        java.util.Iterator iterator;
        // With no database the list is empty and nothing is published.
        if(diary.database == null)
            arraylist = new ArrayList();
        else
            arraylist = ScanDiary.loadNextPage(diary);
        // A null query result goes to handleNoItems instead.
        if(arraylist != null)
        {
            iterator = arraylist.iterator();
            while(iterator.hasNext())
            {
                DiaryRecord appitem = (DiaryRecord)iterator.next();
                // Items are published one at a time, so each one reaches the list through
                // onProgressUpdate.
                publishProgress(new DiaryRecord[] {
                    appitem
                });
            }
        } else
        {
            ScanDiary.markNeedsRefresh(diary);
        }
        return obj;
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        DiaryRecord aappitem[] = (DiaryRecord[])aobj;
        super.onProgressUpdate(aappitem);
        StaticInfoFixer bkavrunnablefixstaticinfoforvirusdiary = new StaticInfoFixer(diary, diary.database, aappitem[0]);
        // The fixer also locks diary.items, so it waits until this item has been added.
        synchronized(diary.items)
        {
            (new Thread(bkavrunnablefixstaticinfoforvirusdiary)).start();
            diary.items.add(aappitem[0]);
            diary.adapter.notifyDataSetChanged();
        }
    }
}
