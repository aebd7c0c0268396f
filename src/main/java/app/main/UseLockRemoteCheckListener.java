/*
 * Saves the remote-lock checkbox as the boolean "UseLockRemote" in the activity's preferences,
 * committing synchronously on every toggle so the new value is stored immediately.
 */
package app.main;

import android.widget.CompoundButton;

final class UseLockRemoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private UseLockRemoteCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    UseLockRemoteCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.prefsEditor.putBoolean("UseLockRemote", isChecked);
        this.activity.prefsEditor.commit();
    }
}
