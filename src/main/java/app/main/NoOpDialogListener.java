/*
 * Dialog button listener that does nothing, so the button just closes the dialog by the default
 * dialog behaviour. The activity it holds is never used.
 */
package app.main;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final LicenseExpiredActivity activity;

    NoOpDialogListener(LicenseExpiredActivity licenseExpiredActivity) {
        this.activity = licenseExpiredActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
