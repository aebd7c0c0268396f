/*
 * Validates the password step of account creation and moves the form on to the personal-info step.
 * It copies the phone and password fields into Account's static fields. It then checks, in order:
 * the password is not empty, has at least six characters, is not a common password, the re-entry
 * is not empty, and both entries match. The first failed check shows its localized message and
 * stops. On success it shares the password with SmsReceiver, swaps the password layout for the
 * email layout, relabels the status text and sets Account.loginFlag.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

import bms.sms.SmsReceiver;

final class PasswordConfirmClick implements View.OnClickListener {

    final Account account;
    /**
     * Label whose text is switched to the personal-info title once the password is accepted.
     */
    private final TextView statusText;

    PasswordConfirmClick(Account account, TextView view) {
        super();
        this.account = account;
        statusText = view;
    }


    // OnClick event handler
    @Override
    public final void onClick(View view) {
    	// get all account info
        Account.username = account.phoneField.getText().toString();
        // Stored in static fields so later steps, such as RegisterThread, can read the same
        // values.
        Account.password = account.passField.getText().toString();
        
        // all info validation
        if (Account.password.length() == 0) {
            Account.showMessage(account, LocalizedStrings.enterPasswordHints[BkavApplication.languageIndex]);
        } else if ( Account.password.length() < 6) {
            // For example, "abc12" has five characters and gets the minimum-length message, while
            // "abc123" passes this check.
            Account.showMessage(account, LocalizedStrings.passwordMinLengthMessages[BkavApplication.languageIndex]);
        } else if ( Account.isCommonPassword(Account.password) ) {
            Account.showMessage(account, LocalizedStrings.weakPasswordMessages[BkavApplication.languageIndex]);
        } else {
            // Read only after the first password passes, so an empty or short first password is
            // reported before the re-entry is checked.
            Account.rePassword = account.rePassField.getText().toString();
            if (Account.rePassword.length() == 0) {
                Account.showMessage(account, LocalizedStrings.reenterPasswordHints[BkavApplication.languageIndex]);
            } else if (!Account.password.equals(Account.rePassword)) {
                Account.showMessage(account, LocalizedStrings.passwordMismatchMessages[BkavApplication.languageIndex]);
            } else {
                SmsReceiver.password = Account.password;
                account.passwordLayout.setVisibility(View.GONE);
                statusText.setText(LocalizedStrings.personalInfoLabels[BkavApplication.languageIndex]);
                account.emailLayout.setVisibility(View.VISIBLE);
                Account.loginFlag = true;
                // The return only ends the method; every failed check also falls through to the
                // end.
                return;
            }
        }
    }
}
