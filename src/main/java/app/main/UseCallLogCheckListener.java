/*
 * Saves the call-log checkbox as the boolean "UseCallLog" in the activity's preferences,
 * committing synchronously on each change so the value is stored immediately.
 */
package app.main;

import android.widget.CompoundButton;

final class UseCallLogCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private UseCallLogCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    UseCallLogCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.prefsEditor.putBoolean("UseCallLog", isChecked);
        this.activity.prefsEditor.commit();
    }
}
