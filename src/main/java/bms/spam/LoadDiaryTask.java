package bms.spam;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

final class LoadDiaryTask extends AsyncTask {
	public LoadDiaryTask(SpamDiaryActivity act, SpamDiaryAdapter ada) {
        super();
        results = null;
        adapter = null;
        activity = act;
        adapter = ada;
    }

    /**
     * Runs off the UI thread, so fetchNextPage must not touch views.
     */
    protected final Object doInBackground(Object aobj[]) {
        results = activity.fetchNextPage();
        return results;
    }

    protected final void onCancelled() {
    	SpamDiaryActivity.clearLoadInProgress(activity);
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj) {
        ArrayList arraylist = (ArrayList)obj;
        // A null or empty page marks the end of the data: isLoading is set true, which stops
        // SpamScrollListener from requesting more pages.
        if (arraylist != null && arraylist.size() > 0) {
            for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); adapter.add((SpamRecord)iterator.next()));
        } else {
            activity.isLoading = true;
        }
        SpamDiaryActivity.clearLoadInProgress(activity);
        super.onPostExecute(arraylist);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    final SpamDiaryActivity activity;
    ArrayList results;
    SpamDiaryAdapter adapter;
}
