/*
 * Closes the given AlertDialog when a view is clicked; the activity reference is stored but not
 * read here.
 */
package app.main;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final BMSActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(BMSActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
