/*
 * Dismisses the dialog it was built with, so any view inside that dialog can act as a close
 * button.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
