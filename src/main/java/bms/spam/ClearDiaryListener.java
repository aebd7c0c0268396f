/*
 * Handles the confirm button of the clear-diary dialog. It makes sure the activity's store exists
 * and is open, then calls SpamDiaryDatabase.deleteAll. Next it starts a ClearDiaryTask backup on a
 * new thread, and finally empties the adapter and reloads the list.
 */
package bms.spam;

import android.content.DialogInterface;

final class ClearDiaryListener
    implements android.content.DialogInterface.OnClickListener
{

    final SpamDiaryActivity activity;

    ClearDiaryListener(SpamDiaryActivity spamdiaryactivity)
    {
        activity = spamdiaryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(activity.spamStore == null)
            activity.spamStore = SpamDiaryDatabase.getInstance();
        activity.spamStore.open();
        SpamDiaryDatabase.deleteAll();
        (new Thread(new ClearDiaryTask(this))).start();
        activity.diaryAdapter.clear();
        // The offset is reset before loadMore so the reload starts again from the first row
        // instead of after the rows just removed.
        activity.loadOffset = 0;
        activity.loadMore();
    }
}
