/*
 * Reacts to "message_code" values on the looper it is bound to. Code 10 disables the restore
 * button and starts the server-folder restore. Code 4 dismisses the restore progress dialog. Code
 * 3 and any other code do nothing.
 */
package app.backup;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the restore progress messages on the UI thread
 */
final class ProgressMessageHandler extends Handler {
    RestoreLauncher owner;

    public ProgressMessageHandler(RestoreLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A Bundle with no "message_code" reads as 0, which matches no case.
        super.handleMessage(msg);

        switch (msg.getData().getInt("message_code")) {
            case 10: {
                RestoreLauncher.restoreButton.setEnabled(false);
                RestoreLauncher.restoreFromServerFolder(owner);
                break;
            }
            case 3: {
                // Do nothing
                break;
            }
            case 4: {
                RestoreLauncher.progressDialog.dismiss();
                break;
            }
        }
    }
}
