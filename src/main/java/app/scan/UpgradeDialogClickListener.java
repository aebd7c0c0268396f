package app.scan;

import android.content.DialogInterface;

/**
 * Dialog button listener in UpgradeBMSPro that does nothing.
 */
final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    final UpgradeBMSPro activity;

    UpgradeDialogClickListener(UpgradeBMSPro activity) {
        this.activity = activity;
    }

    /**
     * Empty body: pressing the button only lets the dialog dismiss itself.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
