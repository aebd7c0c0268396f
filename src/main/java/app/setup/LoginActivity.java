/*
 * Drives the password login screen and the account checks around it. onCreate records whether the
 * launch intent asked to change the trusted phone, sets localized labels, refreshes the license
 * status when online and shows any conflict notice. onResume then starts an account-existence
 * check, prompts for network settings, or does nothing. Background workers report through
 * LoginHandler, which holds this activity weakly and uses its fields. The static progressDialog is
 * shared with that handler: each start method replaces it, and the handler dismisses it on every
 * reply.
 */
package app.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.account.Account;
import app.account.NameValuePair;
import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class LoginActivity extends Activity {
  EditText passwordField;
  Button loginButton;
  SharedPreferences prefs;
  SharedPreferences.Editor prefsEditor;
  static ProgressDialog progressDialog;
  String password;
  String newPassword;
  String md5Password;
  String accountName;
  LoginHandler handler = new LoginHandler(this);
  CheckBox emailCheckBox;
  CheckBox phoneCheckBox;
  Button secondaryButton;
  Button tertiaryButton;
  Dialog dialog;
  AlertDialog notifyDialog = null;
  public boolean changeTrustedPhone = false;
  TextView conflictNotifyView;

  // Parses "key:value" lines of a server response; malformed lines are skipped
  static List parseResponse(String response) {
    List pairs = new ArrayList<>();
    StringTokenizer lines = new StringTokenizer(response, "\n");
    while (lines.hasMoreElements()) {
      String line = lines.nextToken();
      StringTokenizer parts = new StringTokenizer(line, ":");
      NameValuePair pair;
      // StringTokenizer drops empty tokens and splits at every colon, so only lines with exactly
      // two non-empty parts survive: "result:1" gives (result, 1), while "a:b:c" and "key:" are
      // skipped.
      if (parts.countTokens() != 2) {
        pair = null;
      } else {
        pair = new NameValuePair(parts.nextToken(), parts.nextToken());
      }
      if (pair != null) {
        pairs.add(pair);
      }
    }
    return pairs;
  }

  /**
   * The message reports that there is no internet connection; the Yes button is handled by
   * LoginWirelessSettingsListener, and No only closes the dialog.
   */
  final void showLoginPrompt() {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setTitle("Phone Shield");
    alert.setMessage(LocalizedStrings.noInternetConnectionMessages[BkavApplication.languageIndex]);
    LoginWirelessSettingsListener listener = new LoginWirelessSettingsListener(this);
    alert.setPositiveButton(LocalizedStrings.yesLabels[BkavApplication.languageIndex], listener);
    alert.setNegativeButton(LocalizedStrings.noLabels[BkavApplication.languageIndex], null);
    alert.setIcon(android.R.drawable.ic_dialog_alert);
    alert.show();
  }

  static void startPasswordChange(LoginActivity activity) {
    new Thread(new LoginRequestTask(activity)).start();
  }

  static void startLogin(LoginActivity activity, String password) {
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(LocalizedStrings.loginProgressMessages[BkavApplication.languageIndex]);
    progressDialog.show();
    new LoginCheckThread(activity).start();
  }

  final void checkUserExists() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(LocalizedStrings.checkingAccountMessages[BkavApplication.languageIndex]);
    progressDialog.show();
    ExistUserChecker.startExistUserCheck(this, handler);
  }

  /**
   * Both variants show the same progress text. onResume uses checkUserExists unless the stored
   * account location is 3, in which case it uses this one.
   */
  final void checkUserExistsAsync() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(LocalizedStrings.checkingAccountMessages[BkavApplication.languageIndex]);
    progressDialog.show();
    ExistUserChecker.startExistUserCheckThread(this, handler);
  }

  /**
   * md5Password is read when the thread starts; the handler's code 4 branch later stores the
   * field's value as MD5Pass.
   */
  static void startPasswordReset(LoginActivity activity) {
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(LocalizedStrings.resetPasswordProgressMessages[BkavApplication.languageIndex]);
    progressDialog.show();
    new PasswordChangeThread(activity, activity.md5Password).start();
  }

  public void closeActivity(View v) {
    this.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login);
    Intent activateIntent = this.getIntent();
    if (activateIntent != null) {
      // Only the exact extra value "OK" turns on change-trusted-phone mode. A missing extra or any
      // other string leaves it false, and a null intent keeps the field's false default.
      String changeTrustIntent = activateIntent.getStringExtra("bkav.android.bms.action_change_trusted_phone");
      if (changeTrustIntent != null && changeTrustIntent.equals("OK")) {
        changeTrustedPhone = true;
      } else {
        changeTrustedPhone = false;
      }
    }
    loginButton = (Button) findViewById(R.id.button_login);
    TextView promptText = (TextView) findViewById(R.id.textView_login);
    conflictNotifyView = (TextView) findViewById(R.id.conflict_notify);
    Button forgotButton = (Button) findViewById(R.id.button_forgot);
    loginButton.setText(LocalizedStrings.loginButtonLabels[BkavApplication.languageIndex]);
    promptText.setText(LocalizedStrings.enterPasswordHints2[BkavApplication.languageIndex]);
    forgotButton.setText(LocalizedStrings.forgotPasswordLabels[BkavApplication.languageIndex]);

    passwordField = (EditText) findViewById(R.id.editText_pass);
    prefs = PreferenceManager
        .getDefaultSharedPreferences(getApplicationContext());
    // Location 3 selects the separate license refresh; the same split appears in onResume and in
    // the handler.
    if (ScanState.isNetworkAvailable(this)) {
      if (prefs.getInt(("Account's Location"), 0) != 3) {
        AppUtils.updateLicenseStatus(this);
      } else {
        AppUtils.updateThaiLicenseStatus(this);
      }
    }
    // The conflict flag is the one the handler sets for code 6, and it makes the notice visible.
    if (prefs.getBoolean("account conflict", false)) {
    		conflictNotifyView.setText(LocalizedStrings.numberRegisteredPrompts[BkavApplication.languageIndex]);
      conflictNotifyView.setVisibility(View.VISIBLE);
    } else {
      conflictNotifyView.setVisibility(View.GONE);
    }
      prefsEditor = prefs.edit();
    loginButton.setOnClickListener(new LoginButtonListener(this));
    forgotButton.setOnClickListener(new ResetPassClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While loginLock is 1 the back key is consumed, which keeps the user on this screen.
    // Otherwise backPressState is set to 1 and default back handling follows.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (AppUtils.loginLock == 1) {
        return true;
      }
      AppUtils.backPressState = 1L;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    InputMethodManager imm = (InputMethodManager) this
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    imm.hideSoftInputFromWindow(passwordField.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
    super.onPause();
  }

  @Override
  public void onResume() {
    // A completed login, shown by loginFlag plus a stored hash, closes the screen. finish() does
    // not stop this method, so the checks below still run.
    if (Account.loginFlag) {
      if (prefs.getString("MD5Pass", "").length() != 0) {
        Account.loginFlag = false;
        finish();
      }
    }
    // No check starts when a hash is already stored or an account conflict is pending. Otherwise
    // an offline device gets the settings prompt and an online one starts the existence check.
    if (prefs.getString("MD5Pass", "").length() != 0
        || prefs.getBoolean("account conflict", false)) {

    } else {
      if (!ScanState.isNetworkAvailable(getApplicationContext())) {
        showLoginPrompt();
      } else {
        if (prefs.getInt(("Account's Location"), 0) != 3) {
          checkUserExists();
        } else {
          checkUserExistsAsync();
        }
      }
    }
    super.onResume();
  }

  @Override
  protected void onStop() {
    // Dialogs still showing are dismissed so they do not outlive the activity's window. The static
    // progressDialog may have been created by the handler rather than by this activity.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (notifyDialog != null && notifyDialog.isShowing()) {
      notifyDialog.dismiss();
    }
    super.onStop();
  }

}
