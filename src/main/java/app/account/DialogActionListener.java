/*
 * Handles the OK button of the helper's dialog by reading the input fields and starting the
 * matching background check, chosen by dialogs.mode. Modes 2 and 3 show the progress dialog
 * themselves and start a thread directly, while mode 1 goes through startCheck.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class DialogActionListener implements DialogInterface.OnClickListener {
    final AccountDialogHelper dialogs;

    DialogActionListener(AccountDialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (dialogs.mode) {
            case 1:
                dialogs.phoneNumber = dialogs.inputEdit.getText().toString();
                // The stored "countrycode" is put in front of the normalised input, e.g. code "84"
                // and a normalised "912345678" give "84912345678"; a missing code adds nothing.
                dialogs.phoneNumber = new StringBuilder(String.valueOf(dialogs.prefs.getString("countrycode", ""))).append(AppUtils.normalizeNumber(dialogs.context, dialogs.phoneNumber)).toString();
                dialogs.startCheck(dialogs.phoneNumber);
                break;
            case 2:
                dialogs.phoneNumber = dialogs.inputEdit.getText().toString();
                String email = dialogs.phoneNumber;
                dialogs.progressDialog = new ProgressDialog(dialogs.context);
                dialogs.progressDialog.setMessage(LocalizedStrings.pleaseWaitText[BkavApplication.languageIndex]);
                dialogs.progressDialog.show();
                new EmailCheckThread(dialogs, email).start();
                break;
            case 3:
                dialogs.newPassword = dialogs.inputEdit.getText().toString();
                // Fewer than six characters, e.g. "abc12", stops here with a message and no
                // request; "abc123" goes on to the confirm check.
                if (dialogs.newPassword.length() < 6) {
                    dialogs.messageBuilder.setMessage(LocalizedStrings.passwordTooShortText[BkavApplication.languageIndex]);
                    dialogs.messageBuilder.show();
                } else {
                    dialogs.passwordHash = dialogs.confirmEdit.getText().toString();
                    // The comparison is exact and case-sensitive; only on a match is the text
                    // hashed, so ChangePasswordThread receives the hash, never the typed text.
                    if (dialogs.newPassword.equals(dialogs.passwordHash)) {
                        dialogs.passwordHash = AppUtils.hashPassword(dialogs.passwordHash);
                        String hash = dialogs.passwordHash;
                        dialogs.progressDialog = new ProgressDialog(dialogs.context);
                        dialogs.progressDialog.setMessage(LocalizedStrings.pleaseWaitText[BkavApplication.languageIndex]);
                        dialogs.progressDialog.show();
                        new ChangePasswordThread(dialogs, hash).start();
                    } else {
                        dialogs.messageBuilder.setMessage(LocalizedStrings.passwordMismatchText[BkavApplication.languageIndex]);
                        dialogs.messageBuilder.show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
