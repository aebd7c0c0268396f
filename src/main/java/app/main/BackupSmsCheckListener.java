/*
 * Saves the backup-SMS checkbox state as the boolean "backup_sms" in the activity's preferences
 * and commits it synchronously on every toggle.
 */
package app.main;

import android.widget.CompoundButton;

final class BackupSmsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private BackupSmsCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    BackupSmsCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.prefsEditor.putBoolean("backup_sms", isChecked);
        this.activity.prefsEditor.commit();
    }
}
