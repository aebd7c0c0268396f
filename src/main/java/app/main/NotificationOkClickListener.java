/*
 * Forwards clicks on the attached view to NotificationPopupActivity.okButtonOnClick, passing the
 * clicked view through.
 */
package app.main;

import android.view.View;

final class NotificationOkClickListener implements View.OnClickListener {
    final NotificationPopupActivity activity;

    NotificationOkClickListener(NotificationPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.okButtonOnClick(v);
    }
}
