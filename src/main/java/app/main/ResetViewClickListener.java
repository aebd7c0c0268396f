/*
 * Returns to the main tabs and shows the license panel without its main title, then asks the
 * activity to refresh license details; no second layout is passed and none is hidden.
 */
package app.main;

import android.view.View;

final class ResetViewClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ResetViewClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ResetViewClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        this.activity.showMainTabs();
        BMSActivity.addTabLayouts(this.activity, BMSActivity.licenseLayout, null);
        BMSActivity.licenseLayout.setVisibility(View.VISIBLE);
        BMSActivity.licenseMainTitleText.setVisibility(View.GONE);
        this.activity.refreshLicenseInfo();
    }
}
