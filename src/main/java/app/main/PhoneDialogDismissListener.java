/*
 * Starts LoginActivity from the owning phone-number click listener's activity whenever the
 * recommendation dialog closes, mirroring LoginDialogDismissListener for the phone flow.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;

import app.setup.LoginActivity;

final class PhoneDialogDismissListener implements DialogInterface.OnDismissListener {
    final PhoneNumberDialogClickListener owner;

    PhoneDialogDismissListener(PhoneNumberDialogClickListener owner2) {
        this.owner = owner2;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.owner.activity.startActivity(new Intent(this.owner.activity, LoginActivity.class));
    }
}
