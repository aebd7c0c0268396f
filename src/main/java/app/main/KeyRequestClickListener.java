/*
 * Click handler for OrderActivity that opens KeyRequestActivity, first launching LoginActivity
 * when no HavePhoneNumber value is stored.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.setup.LoginActivity;

final class KeyRequestClickListener implements View.OnClickListener {
    final OrderActivity activity;

    private KeyRequestClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    KeyRequestClickListener(OrderActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onClick(View v) {
        if (activity.prefs.getString("HavePhoneNumber", "").length() == 0) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        // This runs on every click, so with no stored number both activities are started, login
        // first.
        Intent intent = new Intent(activity, KeyRequestActivity.class);
        activity.startActivity(intent);
    }
}
