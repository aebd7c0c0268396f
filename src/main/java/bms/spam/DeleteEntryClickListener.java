/*
 * Removes the diary entry held in activity.itemHolder from the database and then from the adapter.
 * EntryItemClickListener sets itemHolder before showing the dialog. loadOffset is then set to the
 * row count that remains after the delete.
 */
package bms.spam;

import android.content.DialogInterface;

public final class DeleteEntryClickListener implements DialogInterface.OnClickListener {
    final PrivateDiaryActivity activity;

    public DeleteEntryClickListener(PrivateDiaryActivity diary) {
        activity = diary;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        SpamDiaryDatabase2 db = SpamDiaryDatabase2.getInstance();
        db.openDatabase();
        SpamDiaryDatabase2.deleteEntry(activity.itemHolder);
        activity.loadOffset = SpamDiaryDatabase2.countAll();
        activity.diaryAdapter.remove(activity.itemHolder);
        activity.diaryAdapter.notifyDataSetChanged();
    }

}
