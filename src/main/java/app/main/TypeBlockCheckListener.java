/*
 * Keeps bit 2 of the "type_block" preference integer in step with a checkbox and commits it at
 * once.
 */
package app.main;

import android.widget.CompoundButton;

final class TypeBlockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private TypeBlockCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    TypeBlockCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int typeControl = this.activity.prefs.getInt("type_block", 0);
        // Checking ORs in 2. Unchecking masks with 1, which also drops any higher bits; for
        // example, 7 becomes 1.
        this.activity.prefsEditor.putInt("type_block", isChecked ? typeControl | 2 : typeControl & 1);
        this.activity.prefsEditor.commit();
    }
}
