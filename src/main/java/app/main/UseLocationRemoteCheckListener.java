/*
 * Saves the remote-location checkbox as the boolean "UseLocationRemote" and commits it at once.
 */
package app.main;

import android.os.Build;
import android.widget.CompoundButton;

final class UseLocationRemoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private UseLocationRemoteCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    UseLocationRemoteCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The permission dialog is shown only when turning the option on, on API level 14 or
        // later, with location services off; the preference is saved either way.
        if (isChecked && Build.VERSION.SDK_INT > 13 && !AppUtils.isLocationEnabled(this.activity.getApplicationContext())) {
            this.activity.showPermissionDialog();
        }
        this.activity.prefsEditor.putBoolean("UseLocationRemote", isChecked);
        this.activity.prefsEditor.commit();
    }
}
