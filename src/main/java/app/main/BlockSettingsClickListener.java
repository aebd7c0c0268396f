/*
 * Swaps the alternate spam panel for the blacklist panel and sets the panel's checkboxes from the
 * "blukc" bit flags.
 */
package app.main;

import android.view.View;

final class BlockSettingsClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private BlockSettingsClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    BlockSettingsClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.addTabLayouts(this.activity, this.activity.blacklistLayout, this.activity.spamLayoutAlt);
        this.activity.blacklistLayout.setVisibility(View.VISIBLE);
        this.activity.spamLayoutAlt.setVisibility(View.GONE);
        // Both blacklist boxes are switched on every time the panel opens, whatever is stored.
        this.activity.blockCallBlacklistCheckBox.setChecked(true);
        this.activity.blockSmsBlacklistCheckBox.setChecked(true);
        int controlBits = this.activity.prefs.getInt("blukc", 0);
        // Any nonzero value checks the unknown box. Bit 4 drives the call box and bit 2 the SMS
        // box, so 6 checks both while 1 checks neither.
        if (controlBits > 0) {
            this.activity.blockUnknownCheckBox.setChecked(true);
            if ((controlBits & 4) > 0) {
                this.activity.blockCallBlacklistCheckBox1.setChecked(true);
            } else {
                this.activity.blockCallBlacklistCheckBox1.setChecked(false);
            }
            if ((controlBits & 2) > 0) {
                this.activity.blockSmsBlacklistCheckBox1.setChecked(true);
                return;
            }
            this.activity.blockSmsBlacklistCheckBox1.setChecked(false);
            return;
        }
        // A value of 0, also the default, clears only the unknown box; the two bit-driven boxes
        // keep their previous state.
        this.activity.blockUnknownCheckBox.setChecked(false);
    }
}
