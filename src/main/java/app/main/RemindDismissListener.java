/*
 * Turns off the trusted-phone reminder: unchecks the activity's trustedPhoneCheckBox and commits
 * "REMIND_TRUSTED_PHONE" as false to its preferences.
 */
package app.main;

import android.content.DialogInterface;

final class RemindDismissListener implements DialogInterface.OnClickListener {
    final BMSActivity activity;

    RemindDismissListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.trustedPhoneCheckBox.setChecked(false);
        activity.prefsEditor.putBoolean("REMIND_TRUSTED_PHONE", false);
        activity.prefsEditor.commit();
    }
}
