/*
 * Receives the outcome of an account registration on the main thread and acts on the result code
 * carried under the "data" key of the message bundle. It holds the Account activity only weakly,
 * so a message that arrives after the activity is gone does nothing. Each known code writes its
 * own set of default SharedPreferences entries, shows a toast, dialog or help screen, and usually
 * closes the activity. The codes are checked one after another with separate ifs, so a string
 * matching none of them only dismisses the progress dialog. Registration details are read from
 * static fields of Account, which must be filled before the message is sent.
 */
package app.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.AutoProtect;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.lang.ref.WeakReference;

final class AccountResultHandler extends Handler {
   
	/**
	 * Weak so that this handler, which can outlive the activity while a request is in flight, does
	 * not keep the Account alive.
	 */
	private final WeakReference accountRef;

    public AccountResultHandler(Account account) {
        accountRef = new WeakReference(account);
    }

    @Override
    public final void handleMessage(Message message) {
        Account account = (Account) accountRef.get();
        if (account != null) {
            // The progress dialog is dismissed first for every result code, including ones that
            // match no branch below.
            if (account.progressDialog.isShowing())
                account.progressDialog.dismiss();
            String s = message.getData().getString("data");
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(account.getApplicationContext());
            android.content.SharedPreferences.Editor editor = sharedpreferences.edit();

            // A code of "0" only shows the invalid-license message; nothing is saved and the
            // activity stays open.
            if (s.equals("0"))
                Account.showMessage(account, LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex]);
            if ("1".equals(s)) {
                AppUtils.showToast(account.getApplicationContext(), LocalizedStrings.registerSuccessMessages[BkavApplication.languageIndex], 1);
                // An empty username leaves any previously saved HavePhoneNumber untouched, while
                // the contact phone is always overwritten.
                if (Account.username.length() != 0)
                    editor.putString("HavePhoneNumber", Account.username);
                editor.putString("Have2PhoneNumber", Account.contactPhone);
                Account.prefilledValue = Account.password;
                String passwordHash = AppUtils.hashPassword(Account.password);
                editor.putString("MD5Pass", passwordHash);
                editor.putString("BMISEmail", Account.email);
                editor.putInt("temp_login", 3);
                editor.putBoolean("USER_EXISTED_SUCCESS", true);
                // commit writes synchronously, so the values are stored before the broadcast goes
                // out and the activity finishes.
                editor.commit();
                // Other components learn the contact phone through this broadcast action, with the
                // number in the bms_number extra.
                Intent phonenumberintent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                phonenumberintent.putExtra("bms_number", Account.contactPhone);
                account.sendBroadcast(phonenumberintent);
                account.finish();
                AutoProtect.showVersionNotification(account.getApplicationContext());
                String phoneNumber = sharedpreferences.getString("HavePhoneNumber", "");

                AppUtils.afterRegistration();
            }
            if ("2".equals(s)) {
                AppUtils.showToast(account.getApplicationContext(), LocalizedStrings.registerFailedMessages[BkavApplication.languageIndex], 1);
                account.finish();
            }
            // "6" treats the account as already existing: the phone field is cleared, the
            // verify-failure flag is reset and the user-existed flag is set.
            if ("6".equals(s)) {
                AppUtils.showToast(account.getApplicationContext(), LocalizedStrings.accountValidMessages[BkavApplication.languageIndex], 1);
                account.phoneField.setText("");
                editor.putBoolean("verifyNumberFailure", false);
                editor.putBoolean("USER_EXISTED_SUCCESS", true);
                editor.commit();
                AutoProtect.showVersionNotification(account.getApplicationContext());
                account.finish();
            }
            // "-1" saves the entered details under REG_AGAIN_ keys for the retry screen;
            // REG_AGAIN_EMEI receives the contact phone and REG_AGAIN_PHONE receives pendingValue.
            if ("-1".equals(s)) {
                editor.putString("REG_AGAIN_USERNAME", Account.username);
                editor.putString("REG_AGAIN_CUSTOMER_NAME", Account.customerName);
                editor.putString("REG_AGAIN_EMAIL", Account.email);
                editor.putString("REG_AGAIN_EMEI", Account.contactPhone);
                editor.putString("REG_AGAIN_PHONE", Account.pendingValue);
                editor.commit();
                Account.startHelpActivity(account, LocalizedStrings.noticeTitles[BkavApplication.languageIndex], LocalizedStrings.accountRegisterFailedMessages[BkavApplication.languageIndex]);
                account.finish();
            }
            // "9" flags the wrong cooperate version and marks the license expired without closing
            // the screen.
            if ("9".equals(s)) {
                editor.putBoolean("WRONG_COOPERATE_VERSION", true);
                editor.putBoolean("experied", true);
                editor.commit();
            }
            // The short codes above have at most two characters, so only a longer string gets
            // here, and it is read as the license end value: for example "1700000000" (ten
            // characters) is stored as date_end = 1700000000L.
            if (s.length() > 7) {
                try {
                    AppUtils.prepareLicense(BkavApplication.getStaticContext());
                    editor.putBoolean("UseLockRemote", true);
                    editor.putBoolean("UseWipeRemote", true);
                    editor.putBoolean("experied", false);
                    editor.putLong("date_end", Long.parseLong(s));
                    editor.putLong("OlderDayTime", 0L);
                    editor.commit();

                    AppUtils.updateLicenseStatus(account);
                    Account.showMessage(account, LocalizedStrings.registerSuccessMessages2[BkavApplication.languageIndex]);
                    account.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
