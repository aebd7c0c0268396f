/*
 * Handles the confirm button of the delete dialog for the activity's selected itemHolder. It opens
 * the store, deletes that entry, sets loadOffset to the store's new count and starts a
 * DeleteDiaryTask backup on a new thread. Last, it removes the item from the adapter and refreshes
 * the list.
 */
package bms.spam;

import android.content.DialogInterface;

public final class DeleteDiaryClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final SpamDiaryActivity activity;

    public DeleteDiaryClickListener(SpamDiaryActivity spamdiaryactivity)
    {
        activity = spamdiaryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(activity.spamStore == null)
            activity.spamStore = SpamDiaryDatabase.getInstance();
        activity.spamStore.open();
        SpamDiaryDatabase.delete(activity.itemHolder);
        activity.loadOffset = SpamDiaryDatabase.count();
        (new Thread(new DeleteDiaryTask(this))).start();
        // The adapter is changed after the database delete, so the list and the store agree once
        // the dialog closes.
        activity.diaryAdapter.remove(activity.itemHolder);
        activity.diaryAdapter.notifyDataSetChanged();
    }
}
