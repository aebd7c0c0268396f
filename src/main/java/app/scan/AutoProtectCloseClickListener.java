package app.scan;

import android.view.View;

/**
 * OnClickListener for the close button in AutoProtectScanActivity.
 * Finishes the activity when tapped.
 */
final class AutoProtectCloseClickListener implements View.OnClickListener {
    final AutoProtectScanActivity activity;

    AutoProtectCloseClickListener(AutoProtectScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Used by the safe screen's skip button; nothing is recorded before closing.
        this.activity.finish();
    }
}
