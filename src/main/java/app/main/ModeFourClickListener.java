/*
 * Sets selectedItem to 4 before opening the rule-time dialog with the same value, so the activity
 * field and the dialog agree on the mode.
 */
package app.main;

import android.view.View;

final class ModeFourClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ModeFourClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ModeFourClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        this.activity.selectedItem = 4;
        BMSActivity.showRuleTimeDialog(this.activity, 4);
    }
}
