/*
 * Click listener with an empty onClick; the AlertDialog closes itself on the button press, so
 * nothing more happens.
 */
package app.account;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final AccountDialogHelper dialogs;

    DismissClickListener(AccountDialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
