/*
 * Copies call-log rows from the LoadContactsTask cursor into the BlackList activity's list,
 * running on the UI thread. Before posting this, the task must place the cursor on its first row
 * and set count and the column indexes. Each pass reads the current row and then advances the
 * cursor. A number already in selectedThreads is skipped, so with the query's date-descending
 * order only the newest row for each number becomes a RecordInfo.
 */
package bms.spam;

import app.main.AppUtils;
import app.main.RecordInfo;

import java.util.Date;

final class AddCallLogEntriesRunnable implements Runnable {
    final LoadContactsTask task;

    AddCallLogEntriesRunnable(LoadContactsTask loadcontactstask) {
        task = loadcontactstask;
    }

    @Override
    public final void run() {
        for (int i = 0; i < task.count; i++) {
            task.activity.senderAddress = task.cursor
                    .getString(task.numberColumn);
            // selectedThreads works as a seen-set. The cursor still advances for skipped
            // duplicates, so the loop stays in step with count rows.
            if (!task.activity.selectedThreads
                    .contains(task.activity.senderAddress)) {
                task.activity.threadInfo = new RecordInfo();
                task.activity.selectedThreads
                        .add(task.activity.senderAddress);
                task.activity.threadAdapter.notifyDataSetChanged();
                task.activity.threadInfo.address = task.activity.senderAddress;
                task.activity.threadInfo.extra = AppUtils
                        .getContactName(
                                task.activity.getApplicationContext(),
                                task.activity.senderAddress);
                Date date = new Date(task.cursor.getLong(task.dateColumn));
                task.activity.threadInfo.label = AppUtils
                        .formatDate(date);
                task.activity.threadInfo.type = task.cursor
                        .getInt(task.typeColumn);
                task.activity.typeOneThreads
                        .add(task.activity.threadInfo);
                task.activity.threadAdapter.notifyDataSetChanged();
                task.reportProgress();
            }
            task.cursor.moveToNext();
        }

    }
}
