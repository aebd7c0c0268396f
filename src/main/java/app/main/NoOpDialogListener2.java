/*
 * Dialog button listener for OrderActivity whose click does nothing, leaving only the dialog's own
 * dismissal.
 */
package app.main;

import android.content.DialogInterface;

final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    NoOpDialogListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int item) {
    }
}
