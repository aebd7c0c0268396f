package app.backup;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the restore selection dialog: re-enables the restore button and closes the dialog
 */
final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final RestoreLauncher owner;

    DismissClickListener(RestoreLauncher owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        RestoreLauncher.restoreButton.setEnabled(true);
        dialog.dismiss();
    }
}
