/*
 * Loads one page of diary records through the activity's fetchNextPage off the UI thread, then
 * appends them to the adapter on the UI thread. A null or empty page sets the activity's isLoading
 * flag, which SpamScrollListener reads to stop asking for more pages. Both completion and
 * cancellation clear the activity's in-progress flag, so another load can start.
 */
package bms.spam;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

final class LoadDiaryTask extends AsyncTask {
	public LoadDiaryTask(SpamDiaryActivity diaryActivity, SpamDiaryAdapter diaryAdapter) {
        super();
        results = null;
        adapter = null;
        activity = diaryActivity;
        adapter = diaryAdapter;
    }

    protected final Object doInBackground(Object params[]) {
        results = activity.fetchNextPage();
        return results;
    }

    protected final void onCancelled() {
    	SpamDiaryActivity.clearLoadInProgress(activity);
        super.onCancelled();
    }

    protected final void onPostExecute(Object result) {
        ArrayList page = (ArrayList)result;
        if (page != null && page.size() > 0) {
            for(Iterator iterator = page.iterator(); iterator.hasNext(); adapter.add((SpamRecord)iterator.next()));
        } else {
            // When isLoading is true, SpamScrollListener hides the progress view and does not
            // request further pages.
            activity.isLoading = true;
        }
        SpamDiaryActivity.clearLoadInProgress(activity);
        super.onPostExecute(page);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    final SpamDiaryActivity activity;
    ArrayList results;
    SpamDiaryAdapter adapter;
}
