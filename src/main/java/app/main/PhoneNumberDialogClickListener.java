/*
 * Lets a logged-in user enter a trusted phone number and sends a user whose "LoginOk" is 0 toward
 * login through a recommendation dialog and PhoneDialogDismissListener. For logged-in users, an
 * AccountDialogHelper is built over the activity's phone and email text views, and its dialogs are
 * set up before the network check. Offline, the wireless prompt is shown. Online, a phone-input
 * dialog in mode 1 opens with a contacts button wired to LoginOkClickListener.
 */
package app.main;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import app.account.AccountDialogHelper;
import app.account.LoginOkClickListener;
import app.scan.RecommendDialog;
import app.scan.ScanState;

final class PhoneNumberDialogClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private PhoneNumberDialogClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    PhoneNumberDialogClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        if (this.activity.prefs.getInt("LoginOk", 0) == 0) {
            RecommendDialog recommend = new RecommendDialog(this.activity, LocalizedStrings.savePasswordPrompts[BkavApplication.languageIndex]);
            recommend.setOnDismissListener(new PhoneDialogDismissListener(this));
            recommend.show();
            return;
        }
        AccountDialogHelper accountDialogHelper = new AccountDialogHelper(this.activity, this.activity.secondPhoneText, this.activity.emailText);
        accountDialogHelper.setupDialogs();
        if (!ScanState.isNetworkAvailable(accountDialogHelper.context)) {
            accountDialogHelper.showWirelessPrompt();
            return;
        }
        // The neutral contacts button is added only on the online path, after the network check.
        accountDialogHelper.dialogBuilder.setNeutralButton(LocalizedStrings.contactsLabels[BkavApplication.languageIndex], new LoginOkClickListener(accountDialogHelper));
        accountDialogHelper.mode = 1;
        accountDialogHelper.inputEdit = new EditText(accountDialogHelper.context);
        // The phone input type brings up a numeric phone keypad for entering the number.
        accountDialogHelper.inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // A stored second number longer than the country code counts as already set: with code
        // "+1" (2 chars), "+1555" (5) gets the new-number title, while "+1" alone gets the other
        // title.
        if (accountDialogHelper.prefs.getString("Have2PhoneNumber", "").length() > accountDialogHelper.prefs.getString("countrycode", "").length()) {
            accountDialogHelper.dialogBuilder.setTitle(LocalizedStrings.newTrustedPhoneNumberPrompts[BkavApplication.languageIndex]);
        } else {
            accountDialogHelper.dialogBuilder.setTitle(LocalizedStrings.trustedNumberPrompts2[BkavApplication.languageIndex]);
        }
        accountDialogHelper.dialogBuilder.setView(accountDialogHelper.inputEdit);
        accountDialogHelper.dialogBuilder.show();
    }
}
