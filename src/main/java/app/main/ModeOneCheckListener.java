/*
 * When checked, enables chanTrongNgayButton, unchecks chanSangNgayRadio and sets the static
 * secondLanguageIndex to 1. When unchecked, it only disables the button.
 */
package app.main;

import android.widget.CompoundButton;

final class ModeOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ModeOneCheckListener() {
    }

    ModeOneCheckListener(byte b) {
        this();
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BMSActivity.chanTrongNgayButton.setEnabled(true);
            BMSActivity.chanSangNgayRadio.setChecked(false);
            BMSActivity.secondLanguageIndex = 1;
            return;
        }
        BMSActivity.chanTrongNgayButton.setEnabled(false);
    }
}
