/*
 * Closes UpgradeBMSPro when the view it is attached to is clicked, by finishing the activity
 * passed in.
 */
package app.scan;

import android.view.View;

/**
 * OnClickListener in UpgradeBMSPro that finishes the activity.
 */
final class UpgradeCloseClickListener implements View.OnClickListener {
    final UpgradeBMSPro activity;

    UpgradeCloseClickListener(UpgradeBMSPro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
