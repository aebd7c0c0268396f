/*
 * Closes the owning OrderActivity by calling finish when the attached view is clicked.
 */
package app.main;

import android.view.View;

final class OrderCloseListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderCloseListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
