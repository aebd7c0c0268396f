/*
 * Holds the shared state for the account dialogs: context, preferences, dialog builders, input
 * fields and progress dialog. The click listeners and the two check threads read and write this
 * state through their back-reference. setupDialogs must run first, because it creates prefs,
 * prefsEditor and both builders, and the OK listener and the threads use them. The OK button of
 * dialogBuilder acts according to mode. startCheck shows a progress dialog and gives the work to a
 * background thread, whose outcome reaches listener as a message.
 */
package app.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

public final class AccountDialogHelper {
    /**
     * Picks what the OK button does: 1 checks a phone number, 2 an email, 3 a new password; any
     * other value makes OK do nothing.
     */
    public int mode;
    public EditText inputEdit;
    EditText confirmEdit;
    TextView hintView;
    TextView statusView;
    /**
     * Built while the fields are set up, with this helper, so it exists before either constructor
     * body runs; the check threads post their result codes to it.
     */
    ResultHandler listener = new ResultHandler(this);
    public String phoneNumber;
    ProgressDialog progressDialog;
    public AlertDialog.Builder dialogBuilder;
    AlertDialog.Builder messageBuilder;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * In mode 3 this first gets the confirm-field text, and is replaced by its hash only when that
     * text matches newPassword.
     */
    String passwordHash;
    String newPassword;
    
    public AccountDialogHelper(Context context, TextView statusView, TextView hintView) {
        this.context = context;
        this.statusView = statusView;
        this.hintView = hintView;
    }
    
    public AccountDialogHelper(Context context, String phoneNumber, TextView statusView, TextView hintView) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.statusView = statusView;
        this.hintView = hintView;
    }

    public final void setupDialogs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        prefsEditor.commit();
        dialogBuilder = new AlertDialog.Builder(context);
        messageBuilder = new AlertDialog.Builder(context);
        messageBuilder.setTitle("Acme Phone Guard");
        messageBuilder.setPositiveButton(LocalizedStrings.okText[BkavApplication.languageIndex], null);
        DialogActionListener actionListener = new DialogActionListener(this);
        dialogBuilder.setPositiveButton(LocalizedStrings.okText[BkavApplication.languageIndex], actionListener);
        dialogBuilder.setNegativeButton(LocalizedStrings.cancelText[BkavApplication.languageIndex], null);
    }

    public final void startCheck(String deviceImei) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(LocalizedStrings.pleaseWaitText[BkavApplication.languageIndex]);
        progressDialog.show();
        // The thread reads prefs, so setupDialogs must have run; this method returns at once and
        // the outcome arrives later through listener.
        new CredentialCheckThread(this, deviceImei).start();
    }

    public final void showWirelessPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Acme Phone Guard");
        builder.setMessage(LocalizedStrings.wirelessPromptText[BkavApplication.languageIndex]);
        builder.setPositiveButton(LocalizedStrings.openSettingsText[BkavApplication.languageIndex], new WirelessSettingsListener(this));
        builder.setNegativeButton(LocalizedStrings.closeText[BkavApplication.languageIndex], new DismissClickListener(this));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }
}
