/*
 * Turns result codes from the login, account-check and password-reset workers into toasts, stored
 * preferences and screen closes. Each message carries its code as the string under "data". The if
 * blocks compare it against fixed codes, so at most one branch runs and an unknown code only
 * dismisses the progress dialog. The activity is held through a WeakReference, so a message that
 * arrives after the activity is collected is dropped. The code 1 branch can start a new existence
 * check, and that check replies to this same handler.
 */
package app.setup;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import bms.antitheft.SendSMSService;
import app.main.AppUtils;
import app.main.AutoProtect;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.NetworkTimerProcesser;

import java.lang.ref.WeakReference;

final class LoginHandler extends Handler {

  private final WeakReference activityRef;

  public LoginHandler(LoginActivity activity) {
    super();
    activityRef = new WeakReference<>(activity);
  }

  @Override
  public final void handleMessage(Message msg) {
    LoginActivity activity = (LoginActivity) activityRef.get();
    if (activity != null) {
      // The shared dialog is dismissed before any code is handled, so every reply ends the
      // spinner, including an unrecognized one.
      if (LoginActivity.progressDialog.isShowing()) {
    	  LoginActivity.progressDialog.dismiss();
      }
      Bundle data = msg.getData();
      String res = data.getString("data");
      if ("-1".equals(res)) {
        AppUtils.showToast(activity.getApplicationContext(),
        		LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex],
            Toast.LENGTH_SHORT);
        // After the connection-error toast the screen closes and no retry is attempted.
        activity.finish();
      }
      if ("0".equals(res)) {
        AppUtils.showToast(activity.getApplicationContext(),
        		LocalizedStrings.failedMessages[BkavApplication.languageIndex],
            Toast.LENGTH_LONG);
      }
      if ("1".equals(res)) {
        // The hash of the typed password is staged here, then committed before prefs is read back,
        // so savePassword receives the newly stored value.
        activity.prefsEditor.putString("MD5Pass", AppUtils
            .hashPassword(activity.password));
        activity.prefsEditor.putInt("LoginOk", 1);
        AppUtils.showToast(activity.getApplicationContext(),
        		LocalizedStrings.loginSuccessMessages[BkavApplication.languageIndex],
            Toast.LENGTH_SHORT);
        if (!activity.prefs.getBoolean("account conflict", false)) {
          activity.prefsEditor.commit();
          AppUtils.savePassword(activity, activity.prefs
              .getString("MD5Pass", ""));
          AppUtils.loginLock = 0;
          activity.finish();
        } else {
          activity.prefsEditor.putBoolean("account conflict",
              false);
          activity.prefsEditor.commit();
          LoginActivity.progressDialog = new ProgressDialog(activity);
          LoginActivity.progressDialog
              .setMessage(LocalizedStrings.fetchingInfoMessages[BkavApplication.languageIndex]);
          LoginActivity.progressDialog.show();
          ExistUserChecker
              .startExistUserCheck(
              activity.getApplicationContext(),
              activity.handler);
        }
      }
      if ("2".equals(res)) {
        AppUtils.showToast(activity.getApplicationContext(),
        		LocalizedStrings.loginFailureMessages[BkavApplication.languageIndex],
            Toast.LENGTH_LONG);
      }
      // Code 3 clears the conflict and failure flags and marks the user as existing and the check
      // as successful. It then refreshes the license, with location 3 selecting the separate
      // refresh.
      if ("3".equals(res)) {
        activity.prefsEditor.putBoolean("User_dang_ky_voi_so_khac",
            false);
        activity.prefsEditor.putBoolean("verifyNumberFailure",
            false);
        activity.prefsEditor.putBoolean("account conflict", false);
        activity.prefsEditor.putBoolean("USER_EXISTED_SUCCESS", true);
        activity.prefsEditor.putBoolean("checkExistUserSuccess", true);
        activity.prefsEditor.commit();
        if (activity.prefs.getInt(("Account's Location"),
            0) != 3) {
          AppUtils.updateLicenseStatus(activity.getApplicationContext());
        } else {
          AppUtils.updateThaiLicenseStatus(activity.getApplicationContext());
        }
        AutoProtect.showVersionNotification(activity.getApplicationContext());
        // When the resubmit flag is set, status 4 is submitted with the account name and the
        // device id from the telephony service.
        if (GetPhoneNumber.needsResubmit) {
          TelephonyManager tManager = (TelephonyManager) (activity
              .getApplicationContext())
              .getSystemService("phone");// telephone manager
          NetworkTimerProcesser.submitStatus(activity.accountName, tManager
              .getDeviceId(), 4);
        }
      }
      if ("4".equals(res)) {
        String b_phone = activity.prefs.getString(
            "Have2PhoneNumber", "");
        String b_email = activity.prefs.getString("BMISEmail",
            "");
        // The phone and email paths are independent, so with both boxes checked both run. The
        // phone path needs the stored number to be longer than the country code: with code "+1"
        // and number "+1", both have length 2, and nothing is sent.
        if (activity.phoneCheckBox.isChecked()) {
          if (b_phone.length() > activity.prefs.getString(
              "countrycode", "").length()) {
            activity.prefsEditor.putString("MD5Pass",
                activity.md5Password);
            activity.prefsEditor.commit();
            AppUtils.savePassword(activity, activity.md5Password);
            // The new password is sent by SMS after the localized prefix. The notice dialog is
            // kept in notifyDialog so onStop can dismiss it.
            Intent sendsms = new Intent(activity,
                SendSMSService.class);
            sendsms.putExtra("phone number", b_phone);
            sendsms
                .putExtra(
                    "content",
                    LocalizedStrings.newPasswordMailSubjects[BkavApplication.languageIndex]
                        + activity.newPassword);
            activity.startService(sendsms);
            android.app.AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
            alert.setTitle("Phone Shield");
            alert.setMessage(LocalizedStrings.recoverPasswordSentMessages[BkavApplication.languageIndex]
                + ": " + b_phone);
            SmsNoticeOkListener smsListener = new SmsNoticeOkListener(
                this);
            alert.setPositiveButton("OK", smsListener);
            alert.setIcon(android.R.drawable.ic_dialog_alert);
            activity.notifyDialog = alert.create();
            activity.notifyDialog.show();
          }
        }
        if (activity.emailCheckBox.isChecked()) {
          if (b_email.length() > 0) {
            activity.prefsEditor.putString("MD5Pass",
                activity.md5Password);
            activity.prefsEditor.commit();
            AppUtils.savePassword(activity, activity.md5Password);
            // This starts LoginRequestTask on a new thread, and its reply comes back here as 7 or
            // 0.
            LoginActivity.startPasswordChange(activity);
          }
        }
      }
      if ("6".equals(res)) {
        // This conflict flag makes LoginActivity show its notice and stops onResume from starting
        // another check.
        activity.prefsEditor.putBoolean("account conflict", true);
        activity.prefsEditor.putBoolean("experied", true);
        activity.prefsEditor.putBoolean("User_dang_ky_voi_so_khac",
            true);
        activity.prefsEditor.commit();
      }
      // Like code 3, this refreshes the license and marks the check successful, but it also closes
      // the screen.
      if ("10".equals(res)) {
        if (activity.prefs.getInt(("Account's Location"),
            0) != 3) {
          AppUtils.updateLicenseStatus(activity.getApplicationContext());
        } else {
          AppUtils.updateThaiLicenseStatus(activity.getApplicationContext());
        }
        activity.prefsEditor.putBoolean("checkExistUserSuccess", true);
        activity.prefsEditor.commit();
        activity.finish();
      }
      if ("wrong_cooperate".equals(res)) {
        // An incompatible-version reply sets the version flag together with the expired flag, then
        // closes the screen.
        activity.prefsEditor.putBoolean(
            "WRONG_COOPERATE_VERSION", true);
        activity.prefsEditor.putBoolean("experied", true);
        activity.prefsEditor.commit();
        activity.finish();
      }
      if ("7".equals(res)) {
        AppUtils.showToast(activity.getApplicationContext(),
        		LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex],
            Toast.LENGTH_LONG);
      }
    }
  }
}
