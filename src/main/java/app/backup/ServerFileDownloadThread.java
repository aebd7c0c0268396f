package app.backup;

import app.main.BkavApplication;

import java.io.File;

/**
 * Thread that downloads the selected contact/ sms/ calllog files from server
 */
final class ServerFileDownloadThread extends Thread {
    final RestoreOptionsListener owner;

    ServerFileDownloadThread(RestoreOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        File f = new File(owner.controller.backupRoot + "BACKUP/SERVER");
        if (!f.exists()) {
            f.mkdirs();
        }
        RestoreLauncher.progressDialog.setMessage(MessageStrings.downloadingMessages[BkavApplication.languageIndex]);

        // one count for each file to fetch, all set before any download can end
        RestoreLauncher.countdown = 10 + Integer.bitCount(RestoreLauncher.selectedFlags & 7);
        if ((RestoreLauncher.selectedFlags & 4) > 0) {
            // Contact selected : download contact file
            RestoreLauncher.startServerRequest(owner.controller, "Cts.bkm", SmsBackup.CONTACTS_TYPE);
        }
        if ((RestoreLauncher.selectedFlags & 1) > 0) {
            // SMS selected : download SMS file
            RestoreLauncher.startServerRequest(owner.controller, "Mse.bkm", SmsBackup.SMS_TYPE);
        }
        if ((RestoreLauncher.selectedFlags & 2) > 0) {
            // Calllog selected : download calls file
            RestoreLauncher.startServerRequest(owner.controller, "Clg.bkm", SmsBackup.CALL_LOG_TYPE);
        }
    }
}
