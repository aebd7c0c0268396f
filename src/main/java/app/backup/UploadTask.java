package app.backup;

final class UploadTask implements Runnable {
	
	final BackupActivity activity;
	
	UploadTask(final BackupActivity activity) {
		super();
		this.activity = activity;
	}
	
	// Sorts the backup file names in descending order, reporting progress after each pass.
	@Override
	public final void run() {
        int size = BackupActivity.backupFiles.size();
        for(int i = 0; i < size - 1; ++i) {
            int j = i + 1;
            while(j < size) {
                if(((String) BackupActivity.backupFiles.get(i)).compareTo((String) BackupActivity.backupFiles.get(j)) < 0) {
                    String swap = (String) BackupActivity.backupFiles.get(j);
                    BackupActivity.backupFiles.set(j, (String) BackupActivity.backupFiles.get(i));
                    BackupActivity.backupFiles.set(i, swap);
                }

                ++j;
            }

            BackupActivity.sendMessageCode(this.activity, 5);
        }

        BackupActivity.sendMessageCode(this.activity, 6);
    }
}
