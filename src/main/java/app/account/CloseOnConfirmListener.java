/*
 * OK handler for RegAgainActivity alerts: it finishes the activity only when the shown message
 * equals the account-valid text for the current language, and any other message just lets the
 * dialog close.
 */
package app.account;

import android.content.DialogInterface;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class CloseOnConfirmListener implements DialogInterface.OnClickListener
{
    private final String message;
    final RegAgainActivity activity;

    CloseOnConfirmListener(RegAgainActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        if (this.message.equals(LocalizedStrings.accountValidMessages[BkavApplication.languageIndex]))
            this.activity.finish();
    }
}
