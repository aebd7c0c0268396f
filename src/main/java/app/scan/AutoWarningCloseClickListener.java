package app.scan;

import android.view.View;

/**
 * OnClickListener for the Close button in AutoWarningActivity.
 * Finishes the activity.
 */
final class AutoWarningCloseClickListener implements View.OnClickListener {
    final AutoWarningActivity activity;

    AutoWarningCloseClickListener(AutoWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Leaves the flagged app installed; nothing is recorded before closing.
        this.activity.finish();
    }
}
