/*
 * Dialog button listener that finishes the HelpActivity it holds, but only when the dialog text it
 * was given is the account-valid message.
 */
package app.main;

import android.content.DialogInterface;

final class FinishOnOkListener implements DialogInterface.OnClickListener {
    final HelpActivity helpActivity;
    private final String message;

    FinishOnOkListener(HelpActivity activity, String text) {
        helpActivity = activity;
        message = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The comparison uses the current language entry. HelpHandler passes exactly this string
        // for result "3", so OK on that dialog closes the screen.
        if(this.message.equals(LocalizedStrings.accountValidMessages[BkavApplication.languageIndex])) {
            this.helpActivity.finish();
        }
    }
}
