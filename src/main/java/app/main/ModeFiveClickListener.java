/*
 * Sets selectedItem to 5 before opening the rule-time dialog with the same value, so the activity
 * field and the dialog agree on the mode.
 */
package app.main;

import android.view.View;

final class ModeFiveClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ModeFiveClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ModeFiveClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        this.activity.selectedItem = 5;
        BMSActivity.showRuleTimeDialog(this.activity, 5);
    }
}
