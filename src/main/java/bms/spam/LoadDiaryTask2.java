/*
 * Loads one page of diary records off the UI thread through activity.fetchNextPage and adds each
 * record to the adapter in onPostExecute. A null or empty page sets isLoading to true, which makes
 * DiaryScrollListener stop requesting pages. clearLoadInProgress is called both on completion and
 * on cancellation.
 */
package bms.spam;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadDiaryTask2 extends AsyncTask {
    final PrivateDiaryActivity activity;

    public LoadDiaryTask2(PrivateDiaryActivity diary, DiaryListAdapter adapter) {
        this.adapter = null;
        this.results = null;
        activity = diary;
        this.adapter = adapter;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        results = activity.fetchNextPage();
        return results;
    }

    @Override
    protected final void onCancelled() {
        PrivateDiaryActivity.clearLoadInProgress(activity);
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList results = (ArrayList) result;
        if (results != null && results.size() > 0) {
            for (SpamRecord record : (ArrayList<SpamRecord>) results) {
                adapter.add(record);
            }

        } else {
            activity.isLoading = true;
        }
        PrivateDiaryActivity.clearLoadInProgress(activity);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private DiaryListAdapter adapter;
    private ArrayList results;
}
