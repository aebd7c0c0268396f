/*
 * Shows a localized progress dialog as soon as it is constructed, and stores the given context and
 * views in static fields where RestoreChoiceHandler later reads them. reportStatus is called by
 * BackupVersionChecker from its own thread. It wraps a result code in a Message under
 * "message_code" and sends it to the handler, so the result is handled on the thread that built
 * this object.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

/**
 * Shows a progress dialog while the server backup version is checked and forwards the result
 * to RestoreChoiceHandler
 */
public final class BackupProgressDialog {
    /**
     * Static so the handler and the version checker can reach them without a reference; each new
     * instance replaces all of them.
     */
    static Context context;
    static TextView title;
    static TextView message;
    static Button button;
    static ProgressBar progressBar;
    static RelativeLayout layout;
    static ProgressDialog progressDialog;
    RestoreChoiceHandler handler;

    public BackupProgressDialog(Context ctx, TextView titleTV, ProgressBar progress, TextView msgTV, Button restoreButton, RelativeLayout restoreLayout) {
        context = ctx;
        title = titleTV;
        progressBar = progress;
        message = msgTV;
        button = restoreButton;
        layout = restoreLayout;

        // A Handler built without a looper argument binds to the constructing thread's looper, so
        // construction must happen on a thread that has one.
        handler = new RestoreChoiceHandler();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(LocalizedStrings.checkBackupVersionLabels[BkavApplication.languageIndex]);
        progressDialog.show();
    }

    /**
     * Callback for BackupVersionChecker
     *
     * @param res status code posted to the handler
     */
    public final void reportStatus(int res) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        // Code 1 means the server reported a backup version, and 0 means it did not or the request
        // failed.
        bundle.putInt("message_code", res);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
