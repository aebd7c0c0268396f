/*
 * Handles the activation key's submit button. It joins the three digit fields into one key and
 * rejects keys shorter than twelve characters. It then requires an available network and a stored
 * phone number, checking each in that order. Only when all three checks pass does it show a
 * progress dialog and start KeyVerifyThread with the joined key.
 */
package app.account;

import android.app.ProgressDialog;
import android.view.View;

import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class SubmitClick implements View.OnClickListener {

    final Account account;

    SubmitClick(Account account) {
        super();
        this.account = account;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // The key is joined left to right. For example, "1234", "5678" and "9012" give
        // "123456789012", which has 12 characters and passes the length check.
        String key1 = account.codeDigit1Field.getText().toString();
        String key2 = new StringBuilder(String.valueOf(key1)).append(
        		account.codeDigit2Field.getText().toString()).toString();
        String key3 = new StringBuilder(String.valueOf(key2)).append(
        		account.codeDigit3Field.getText().toString()).toString();
        
        // Only a minimum is checked, so extra characters are passed on to the server unchanged.
        if (key3.length() < 12) {
            Account.showMessage(account, LocalizedStrings.invalidKeyMessages[BkavApplication.languageIndex]);
        	
        } else if (!ScanState.isNetworkAvailable(account)) {
            Account.showNoConnectionDialog(account);
            
        } else if (0 == Account.prefs.getString("HavePhoneNumber","").length()) {
            Account.showMessage(account, LocalizedStrings.loginRequiredMessages[BkavApplication.languageIndex]);
            
        } else {
        	// A new dialog is created on each submit and stored on the activity.
        	account.progressDialog = new ProgressDialog(account);
        	account.progressDialog.setMessage(LocalizedStrings.accountAuthenticatingNotes[BkavApplication.languageIndex]);
        	account.progressDialog.show();
            // Passing this listener lets the thread reach the Account activity.
            new KeyVerifyThread(this, key3).start();
        }
    }

}
