/*
 * Keeps bit 4 of the "blukc" preference integer in step with a checkbox and commits it at once.
 */
package app.main;

import android.widget.CompoundButton;

final class BlockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMSActivity activity;

    private BlockCheckListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    BlockCheckListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int blockControl = this.activity.prefs.getInt("blukc", 0);
        // Checking ORs in 4. Unchecking masks with 3, which also clears any higher bits; for
        // example, 13 becomes 1.
        this.activity.prefsEditor.putInt("blukc", isChecked ? blockControl | 4 : blockControl & 3);
        this.activity.prefsEditor.commit();
    }
}
