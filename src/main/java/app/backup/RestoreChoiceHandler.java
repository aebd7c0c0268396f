/*
 * Receives the version-check result sent by BackupProgressDialog.reportStatus and picks the
 * restore path. Code 1 builds a RestoreLauncher from the views stored statically in
 * BackupProgressDialog. It then shows a dialog with checkboxes for SMS, contacts and call log,
 * whose OK and Cancel buttons go to RestoreOptionsListener and DismissClickListener. Code 0 sets
 * SmsBackup.busy and starts a RestoreController scan instead. In both cases the version-check
 * progress dialog is dismissed; other codes do nothing.
 */
package app.backup;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

/**
 * Presents the checkbox list dialog for contact/sms/calllog element selection on restore
 */
final class RestoreChoiceHandler extends Handler {
    public RestoreChoiceHandler() {
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        CheckBox restoreSMSCB;
        CheckBox restoreContactCB;
        CheckBox restoreCallLogCB;
        Dialog dialog;
        TextView titleTV;
        // The key matches the one written by reportStatus; a missing key reads as 0 and takes the
        // no-version path.
        int messageCode = msg.getData().getInt("message_code");
        switch (messageCode) {
            case 1: {
                // Server reported a backup version
                SmsBackup.busy = false;
                // Creates controller for this task
                RestoreLauncher rc = new RestoreLauncher(BackupProgressDialog.context, BackupProgressDialog.title, BackupProgressDialog.progressBar, BackupProgressDialog.message, BackupProgressDialog.button, BackupProgressDialog.layout);
                // Set on the launcher so that later server fetches can read the stored phone
                // number and password hash.
                rc.prefs = PreferenceManager.getDefaultSharedPreferences(rc.context);
                // Failures while building the dialog, such as a missing view giving a
                // NullPointerException, are printed and swallowed, so the progress dialog below is
                // still dismissed.
                try {
                    dialog = new Dialog(rc.context, R.style.ThemeDialogCustom);
                    dialog.setContentView(R.layout.alert_restore_chose_content_layout);
                    titleTV = (TextView) dialog.findViewById(R.id.select_restore_content_tile_tv);
                    restoreSMSCB = (CheckBox) dialog.findViewById(R.id.restoreSMS_checkbox);
                    restoreContactCB = (CheckBox) dialog.findViewById(R.id.restoreContact_checkbox);
                    restoreCallLogCB = (CheckBox) dialog.findViewById(R.id.restoreCallLog_checkbox);
                    Button positiveButton = (Button) dialog.findViewById(R.id.btnOK);
                    Button negativeButton = (Button) dialog.findViewById(R.id.btnCancel);
                    // Each label is picked from a per-language array by the current language
                    // index.
                    titleTV.setText(LocalizedStrings.selectRestoreContentHints[BkavApplication.languageIndex]);
                    restoreSMSCB.setText(LocalizedStrings.smsLabels[BkavApplication.languageIndex]);
                    restoreContactCB.setText(LocalizedStrings.contactsLabels[BkavApplication.languageIndex]);
                    restoreCallLogCB.setText(LocalizedStrings.callLogLabels[BkavApplication.languageIndex]);
                    positiveButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
                    negativeButton.setText(LocalizedStrings.cancelLabels[BkavApplication.languageIndex]);
                    // OK gets a listener that holds the launcher, the dialog and all three
                    // checkboxes; Cancel only re-enables the restore button and closes the dialog.
                    RestoreOptionsListener restoreOptionsListener = new RestoreOptionsListener(rc, dialog, restoreSMSCB, restoreCallLogCB, restoreContactCB);
                    positiveButton.setOnClickListener(restoreOptionsListener);
                    DismissClickListener dismissClickListener = new DismissClickListener(rc, dialog);
                    negativeButton.setOnClickListener(dismissClickListener);
                    dialog.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Runs even when building the choice dialog failed.
                BackupProgressDialog.progressDialog.dismiss();
                break;
            }
            case 0: {
                // No backup version reported by the server
                SmsBackup.busy = true;
                // Uses the same statically stored context and views as the version-check dialog.
                RestoreController controller = new RestoreController(BackupProgressDialog.context, BackupProgressDialog.title, BackupProgressDialog.progressBar, BackupProgressDialog.message, BackupProgressDialog.button, BackupProgressDialog.layout);
                controller.startScan();
                BackupProgressDialog.progressDialog.dismiss();
                break;
            }
        }
    }
}
