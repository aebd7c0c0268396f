/*
 * Starts LoginActivity from the owning click listener's activity whenever the recommendation
 * dialog closes, by any means of dismissal.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.setup.LoginActivity;

final class LoginDialogDismissListener implements DialogInterface.OnDismissListener {
    final LoginDialogClickListener2 owner;

    LoginDialogDismissListener(LoginDialogClickListener2 owner2) {
        this.owner = owner2;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.owner.activity.startActivity(new Intent(this.owner.activity, LoginActivity.class));
    }
}
