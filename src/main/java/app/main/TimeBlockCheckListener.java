/*
 * Stores the time-block checkbox inverted: checked writes 0 to "timeblukc" and unchecked writes 1,
 * committing immediately. TimeBlockResetClickListener reads 0 as checked, so both mappings must
 * stay aligned.
 */
package app.main;

import android.widget.CompoundButton;

final class TimeBlockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private TimeBlockCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    TimeBlockCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.prefsEditor.putInt("timeblukc", 0);
        } else {
            this.activity.prefsEditor.putInt("timeblukc", 1);
        }
        this.activity.prefsEditor.commit();
    }
}
