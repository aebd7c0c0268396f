/*
 * Swaps the alternate spam panel for the shared static content-block panel and sets its
 * except-contacts checkbox from the stored preference.
 */
package app.main;

import android.view.View;

final class ExceptBlockContactClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ExceptBlockContactClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ExceptBlockContactClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.addTabLayouts(this.activity, BMSActivity.contentBlockLayout, this.activity.spamLayoutAlt);
        BMSActivity.contentBlockLayout.setVisibility(View.VISIBLE);
        this.activity.spamLayoutAlt.setVisibility(View.GONE);
        // A missing key counts as true, so the box appears checked until the user clears it.
        if (this.activity.prefs.getBoolean("except_block_contact", true)) {
            this.activity.exceptContactCheckBox.setChecked(true);
        } else {
            this.activity.exceptContactCheckBox.setChecked(false);
        }
    }
}
