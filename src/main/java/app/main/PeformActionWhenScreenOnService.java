/*
 * Runs on the IntentService worker thread for each intent it receives. It checks whether a
 * scheduled scan should run, starts scheduled SMS backup and processes pending commands. It then
 * passes a second CommandManager to PendingSmsActionRunner on its own thread.
 */
package app.main;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.backup.SmsBackup;
import app.scan.ScanState;

public class PeformActionWhenScreenOnService extends IntentService {

    public PeformActionWhenScreenOnService() {
        super("PeformActionWhenScreenOnService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        ScanState.shouldRunScheduledScan(context);
        SmsBackup.startScheduledBackup(context);
        CommandManager commandManager = new CommandManager(context);
        commandManager.processPendingActions();

        // A fresh instance is created for the background thread instead of sharing the one used
        // above.
        commandManager = new CommandManager(context);
        new Thread(new PendingSmsActionRunner(commandManager)).start();
    }

}
