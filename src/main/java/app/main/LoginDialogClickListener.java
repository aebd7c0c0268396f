/*
 * Answers the login-required dialog raised by BackupClickListener2: pressing its OK button opens
 * LoginActivity from that listener's activity, and the dialog and button index are not used.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.setup.LoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    final BackupClickListener2 owner;

    LoginDialogClickListener(final BackupClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Intent i = new Intent(owner.activity, LoginActivity.class);
        owner.activity.startActivity(i);
    }
}
