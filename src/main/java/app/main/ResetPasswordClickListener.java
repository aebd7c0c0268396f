/*
 * Handles the reset-password button on the anti-theft login screen. It builds an AntiTheftSetup
 * from the activity's checkboxes and layouts, then picks an outcome from stored preferences and
 * network state. An unavailable message shows when there is no stored password hash, or when
 * neither a trusted phone nor an email is stored. Without network, AntiTheftSetup shows its
 * network alert. Otherwise a reset dialog lists the available destinations and wires its buttons
 * to GeneratePasswordListener and DismissDialogListener. The soft keyboard is hidden at the end
 * whichever path is taken.
 */
package app.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.setup.AntiTheftSetup;
import app.setup.DismissDialogListener;
import app.setup.GeneratePasswordListener;
import app.setup.NoOpClickListener;
import app.scan.ScanState;

final class ResetPasswordClickListener implements View.OnClickListener {

    final BMSActivity activity;

    private ResetPasswordClickListener(final BMSActivity activity) {
        this.activity = activity;
    }

    ResetPasswordClickListener(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    public final void onClick(final View view) {
        // Cleared first, so AntiTheftSetup always receives an empty string as the entered text.
        activity.antiTheftLoginEditText.setText("");
        
        AntiTheftSetup antiTheftSetup = new AntiTheftSetup(activity, activity.antiTheftLoginEditText.getText().toString(), activity.antiTheftLoginLayout, activity.antiTheftLayout, activity.lockCheckBox, activity.locationCheckBox, activity.wipeCheckBox, activity.screamCheckBox, activity.callLogCheckBox, activity.takePictureCheckBox, activity.backupDataCheckBox, activity.screenLock2CheckBox, activity.trustedPhoneCheckBox, activity.deviceAdminCheckBox);
        antiTheftSetup.preferences = PreferenceManager.getDefaultSharedPreferences(antiTheftSetup.context);
        // The setup's prefs and editor are assigned here, before any check reads them; this commit
        // has no pending edits.
        antiTheftSetup.editor = antiTheftSetup.preferences.edit();
        antiTheftSetup.editor.commit();
        
        String md5Pass = antiTheftSetup.preferences.getString("MD5Pass", "");
        // The missing-password check comes before the network check, so an offline user with no
        // password sees the unavailable message, not the network alert.
        if (md5Pass.length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(antiTheftSetup.context);
            builder.setTitle("Shield Phone Guard");
            builder.setMessage(LocalizedStrings.resetPasswordUnavailableMessage[BkavApplication.languageIndex]);
            builder.setPositiveButton("OK", null);
            builder.show();
        } else if (!ScanState.isNetworkAvailable(antiTheftSetup.context)) {
            antiTheftSetup.showNetworkAlert();
        } else {
            String phoneNumber = antiTheftSetup.preferences.getString("Have2PhoneNumber", "");
            String email = antiTheftSetup.preferences.getString("BMISEmail", "");
            // A phone counts as stored only when it is longer than the country code, so with "+44"
            // a stored "+44" counts as empty. If both phone and email are missing, there is
            // nowhere to send a new password.
            if (phoneNumber.length() <= antiTheftSetup.preferences.getString("countrycode", "").length() && email.length() <= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(antiTheftSetup.context);
                builder.setTitle("Shield Phone Guard");
                builder.setMessage(LocalizedStrings.resetPasswordUnavailableMessage[BkavApplication.languageIndex]);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton("OK", new NoOpClickListener(antiTheftSetup));
                builder.show();
            } else {
            	antiTheftSetup.dialog = new Dialog(antiTheftSetup.context, R.style.Theme_Dialog_Transparent);
            	antiTheftSetup.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            	antiTheftSetup.dialog.setContentView(R.layout.reset_pass_layout);
                TextView textView = (TextView) antiTheftSetup.dialog.findViewById(R.id.textview_content);
                // enableCheckBox is bound to the email option and disableCheckBox to the phone
                // option.
                antiTheftSetup.enableCheckBox = (CheckBox) antiTheftSetup.dialog.findViewById(R.id.checkbox_email);
                antiTheftSetup.disableCheckBox = (CheckBox) antiTheftSetup.dialog.findViewById(R.id.checkbox_phone);
                // cancelButton is bound to the change-password view and starts
                // GeneratePasswordListener, while okButton below is bound to the close view and
                // dismisses the dialog.
                antiTheftSetup.cancelButton = (Button) antiTheftSetup.dialog.findViewById(R.id.change_pass_button);
                antiTheftSetup.cancelButton.setText(LocalizedStrings.changePasswordLabel[BkavApplication.languageIndex]);
                antiTheftSetup.cancelButton.setOnClickListener(new GeneratePasswordListener(antiTheftSetup));
                antiTheftSetup.okButton = (Button) antiTheftSetup.dialog.findViewById(R.id.cancel_button);
                antiTheftSetup.okButton.setText(LocalizedStrings.closeLabel[BkavApplication.languageIndex]);
                antiTheftSetup.okButton.setOnClickListener(new DismissDialogListener(antiTheftSetup));
                textView.setText(LocalizedStrings.resetPasswordPrompt[BkavApplication.languageIndex]);
                // Each destination checkbox is hidden when its value is missing. At least one
                // stays visible, because the earlier check guarantees a phone or an email.
                if (email.length() > 0) {
                	antiTheftSetup.enableCheckBox.setText(new StringBuilder().append(LocalizedStrings.sendToEmailLabel[BkavApplication.languageIndex]).append(" (").append(email).append(")").toString());
                } else {
                	antiTheftSetup.enableCheckBox.setVisibility(View.GONE);
                }
                if (phoneNumber.length() > antiTheftSetup.preferences.getString("countrycode", "").length()) {
                	// The label shows the country code followed by the number as normalizeNumber
                	// returns it.
                	antiTheftSetup.disableCheckBox.setText(new StringBuilder().append(LocalizedStrings.sendToPhoneLabel[BkavApplication.languageIndex]).append(" (").append(antiTheftSetup.preferences.getString("countrycode", "")).append(AppUtils.normalizeNumber(antiTheftSetup.context, phoneNumber)).append(")").toString());
                } else {
                	antiTheftSetup.disableCheckBox.setVisibility(View.GONE);
                }
                antiTheftSetup.dialog.show();
            }
        }
        
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.antiTheftLoginEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
