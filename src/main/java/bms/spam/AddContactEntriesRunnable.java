/*
 * Runs on the UI thread and turns each thread id in the task's cursor (column 0) into a RecordInfo
 * through BlackList.getLastInboxSmsByThread. Each non-null result is added to typeTwoThreads and
 * its address to contactList. A null result is skipped, but the cursor still advances.
 */
package bms.spam;

final class AddContactEntriesRunnable implements Runnable {
    final LoadContactsTask task;

    AddContactEntriesRunnable(LoadContactsTask loadcontactstask) {
        task = loadcontactstask;
    }

    @Override
    public final void run() {
        for (int i = 0; i < task.count; i++) {
            task.activity.threadInfo = BlackList.getLastInboxSmsByThread(
                    task.activity, task.activity.getApplicationContext(),
                    task.cursor.getLong(0));
            if (task.activity.threadInfo != null) {
                task.activity.typeTwoThreads
                        .add(task.activity.threadInfo);
                task.activity.contactList
                        .add(task.activity.threadInfo.address);
                task.activity.threadAdapter.notifyDataSetChanged();
                task.reportProgress();
            }
            task.cursor.moveToNext();
        }

    }
}
