/*
 * Click listener that stores "LoginOk" as 2 in the shared preferences, commits it at once and then
 * opens the GetContacts activity from the helper's context; it needs setupDialogs to have created
 * prefsEditor.
 */
package app.account;

import android.content.DialogInterface;
import android.content.Intent;

public final class LoginOkClickListener implements DialogInterface.OnClickListener {
    final AccountDialogHelper dialogs;

    public LoginOkClickListener(AccountDialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogs.prefsEditor.putInt("LoginOk", 2);
        dialogs.prefsEditor.commit();
        Intent intent = new Intent(dialogs.context, GetContacts.class);
        dialogs.context.startActivity(intent);
    }
}
