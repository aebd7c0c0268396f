/*
 * Lets a logged-in user enter a new email address and sends any other user toward login first.
 * With "LoginOk" at 0, a recommendation dialog is shown, and closing it starts LoginActivity
 * through LoginDialogDismissListener. Otherwise an AccountDialogHelper is built over the
 * activity's phone and email text views and, when the network is available, shows an email-input
 * dialog.
 */
package app.main;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import app.account.AccountDialogHelper;
import app.scan.RecommendDialog;
import app.scan.ScanState;

final class LoginDialogClickListener2 implements View.OnClickListener {
    final BMSActivity activity;

    private LoginDialogClickListener2(BMSActivity activity2) {
        this.activity = activity2;
    }

    LoginDialogClickListener2(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        if (this.activity.prefs.getInt("LoginOk", 0) == 0) {
            RecommendDialog recommend = new RecommendDialog(this.activity, LocalizedStrings.savePasswordPrompts[BkavApplication.languageIndex]);
            recommend.setOnDismissListener(new LoginDialogDismissListener(this));
            recommend.show();
            return;
        }
        AccountDialogHelper accountDialogHelper = new AccountDialogHelper(this.activity, this.activity.secondPhoneText, this.activity.emailText);
        // dialogBuilder is used only after setupDialogs has run.
        accountDialogHelper.setupDialogs();
        // With no network, the wireless prompt is shown instead of the input dialog.
        if (!ScanState.isNetworkAvailable(accountDialogHelper.context)) {
            accountDialogHelper.showWirelessPrompt();
            return;
        }
        // Mode 2 marks the dialog as email entry; PhoneNumberDialogClickListener uses mode 1 for
        // phone entry.
        accountDialogHelper.mode = 2;
        accountDialogHelper.inputEdit = new EditText(accountDialogHelper.context);
        accountDialogHelper.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        accountDialogHelper.dialogBuilder.setTitle(LocalizedStrings.newEmailAddressPrompts[BkavApplication.languageIndex]);
        accountDialogHelper.dialogBuilder.setView(accountDialogHelper.inputEdit);
        accountDialogHelper.dialogBuilder.show();
    }
}
