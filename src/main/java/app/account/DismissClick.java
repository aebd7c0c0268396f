/*
 * Click listener for a dialog button that does nothing itself. The platform's AlertDialog closes
 * its dialog when one of its buttons is pressed, so only that dismissal takes place.
 */
package app.account;

import android.content.DialogInterface;

final class DismissClick implements DialogInterface.OnClickListener {

    final Account account;

    DismissClick(Account account) {
        super();
        this.account = account;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
