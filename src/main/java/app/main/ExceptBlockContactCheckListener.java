/*
 * Persists the except-contacts checkbox as the boolean "except_block_contact" and commits at once;
 * the panel that shows this box reads the key with a default of true.
 */
package app.main;

import android.widget.CompoundButton;

final class ExceptBlockContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private ExceptBlockContactCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ExceptBlockContactCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.prefsEditor.putBoolean("except_block_contact", isChecked);
        this.activity.prefsEditor.commit();
    }
}
