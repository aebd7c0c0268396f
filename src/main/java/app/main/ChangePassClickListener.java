/*
 * Opens ChangePassActivity from the main activity when tapped, with no extras and no login or
 * license check beforehand.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.account.ChangePassActivity;

final class ChangePassClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ChangePassClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ChangePassClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ChangePassActivity.class));
    }
}
