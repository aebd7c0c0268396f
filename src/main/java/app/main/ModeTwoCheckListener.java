/*
 * Mirrors ModeOneCheckListener: when checked, enables chanSangNgayButton, unchecks
 * chanTrongNgayRadio and sets secondLanguageIndex to 2. When unchecked, it only disables the
 * button.
 */
package app.main;

import android.widget.CompoundButton;

final class ModeTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ModeTwoCheckListener() {
    }

    ModeTwoCheckListener(byte b) {
        this();
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BMSActivity.chanSangNgayButton.setEnabled(true);
            BMSActivity.chanTrongNgayRadio.setChecked(false);
            BMSActivity.secondLanguageIndex = 2;
            return;
        }
        BMSActivity.chanSangNgayButton.setEnabled(false);
    }
}
