/*
 * Runs on a worker thread after SmsBlockClickListener adds a whitelist entry. It reloads the
 * application's contact numbers and writes the whitelist backup. The cast requires the application
 * context to be a BkavApplication.
 */
package bms.spam;

import app.main.BkavApplication;
import bms.filebackup.SpamBackupRestore;

final class WhitelistRefreshRunnable implements Runnable {
    final SmsBlockClickListener listener;
    
    WhitelistRefreshRunnable(SmsBlockClickListener a) {
        listener = a;
    }

    public final void run() {
    	
        BkavApplication mainApp = (BkavApplication)listener.activity.getApplicationContext();
        if (mainApp != null) 
             BkavApplication.loadContactNumbers(listener.activity.getApplicationContext());
        SpamBackupRestore.backupWhiteList(listener.activity.getApplicationContext());
    }
}
