/*
 * Starts one BackupFileDownloader thread per chosen file name. Before each one, it reloads the
 * activity's default shared preferences, so every download reads current credentials. It does not
 * wait for the threads it starts, so the downloads run concurrently, and an empty list starts
 * none.
 */
package app.backup;

import android.preference.PreferenceManager;

import java.util.List;

final class SelectedFilesDownloader extends Thread {
	
	final RestoreConfirmListener3 owner;
    private final List files;
    
    SelectedFilesDownloader(final RestoreConfirmListener3 owner, final List files) {
        super();
        this.owner = owner;
        this.files = files;
    }
    
    @Override
    public final void run() {
        int i;
        for(i = 0; i < this.files.size(); ++i) {
            RestoreController activity = this.owner.owner.activity;
            String fileName = (String) this.files.get(i);
            activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity.context);
            BackupFileDownloader downloader = new BackupFileDownloader(activity, fileName);
            downloader.start();
        }
    }
}
