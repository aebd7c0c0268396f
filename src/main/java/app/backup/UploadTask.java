/*
 * Sorts the shared RestoreController.backupFiles in place into descending order with an exchange
 * sort. It sends code 5 after each outer pass and 6 when done. Example: ["a","c","b"] becomes
 * ["c","a","b"] then ["c","b","a"], with two 5s and one 6. A list of size n gives n-1 progress
 * messages, none when n ≤ 1.
 */
package app.backup;

final class UploadTask implements Runnable {
	
	final RestoreController activity;
	
	UploadTask(final RestoreController activity) {
		super();
		this.activity = activity;
	}
	
	// Sorts the backup file names in descending order, reporting progress after each pass.
	@Override
	public final void run() {
        int size = RestoreController.backupFiles.size();
        for(int i = 0; i < size - 1; ++i) {
            int j = i + 1;
            while(j < size) {
                if(((String) RestoreController.backupFiles.get(i)).compareTo((String) RestoreController.backupFiles.get(j)) < 0) {
                    String swap = (String) RestoreController.backupFiles.get(j);
                    RestoreController.backupFiles.set(j, (String) RestoreController.backupFiles.get(i));
                    RestoreController.backupFiles.set(i, swap);
                }

                ++j;
            }

            RestoreController.sendMessageCode(this.activity, 5);
        }

        RestoreController.sendMessageCode(this.activity, 6);
    }
}
