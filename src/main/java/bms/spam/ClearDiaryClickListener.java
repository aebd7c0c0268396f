/*
 * Confirm handler for clearing the diary. It opens the shared SpamDiaryDatabase2 and deletes every
 * entry, then empties the adapter. It resets loadOffset to 0 before calling loadMore, so paging
 * restarts from the beginning.
 */
package bms.spam;

import android.content.DialogInterface;

final class ClearDiaryClickListener implements DialogInterface.OnClickListener {
    final PrivateDiaryActivity activity;

    ClearDiaryClickListener(PrivateDiaryActivity privatediaryactivity) {
        activity = privatediaryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        SpamDiaryDatabase2 smsdb = SpamDiaryDatabase2.getInstance();
        smsdb.openDatabase();
        SpamDiaryDatabase2.deleteAll();
        activity.diaryAdapter.clear();
        activity.loadOffset = 0;
        activity.loadMore();
    }
}
