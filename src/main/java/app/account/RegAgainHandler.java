/*
 * Receives the result code of the re-registration request and applies it to the activity and the
 * shared preferences. The activity is held through a weak reference, so a message that arrives
 * after the activity has been collected is ignored. Each known code is tested in its own if
 * statement. The codes are distinct and none is longer than seven characters, so at most one
 * branch runs. Unknown short codes only close the progress dialog.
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

public final class RegAgainHandler extends Handler {
    private final WeakReference activityRef;

    public RegAgainHandler(RegAgainActivity activity) {
        activityRef = new WeakReference(activity);
    }
    
    @Override
    public final void handleMessage(Message msg) {
        RegAgainActivity activity = (RegAgainActivity) activityRef.get();
        
        if (activity != null) {
            // Dismissed before the result is read, so the spinner closes whatever code arrives.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            
            // Messages from RegAgainRequestThread always carry a non-null string here: either a
            // server result value or "-1".
            String result = msg.getData().getString("data");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            
            if (result.equals("0")) {
                activity.showMessage(LocalizedStrings.regAgainFailedText[BkavApplication.languageIndex]);
            }

            if ("1".equals(result)) {
                AppUtils.showToast(activity.getApplicationContext(), LocalizedStrings.regAgainSuccessText[BkavApplication.languageIndex], 1);
                
                // An empty staged username leaves the existing HavePhoneNumber as it is instead of
                // blanking it; the other staged values are copied even when empty.
                if (prefs.getString("REG_AGAIN_USERNAME", "").length() != 0) {
                    editor.putString("HavePhoneNumber", prefs.getString("REG_AGAIN_USERNAME", ""));
                }
                
                editor.putString("Have2PhoneNumber", prefs.getString("REG_AGAIN_EMEI", ""));
                editor.putString("MD5Pass", prefs.getString("REG_AGAIN_PASSWORD", ""));
                editor.putString("BMISEmail", prefs.getString("REG_AGAIN_EMAIL", ""));
                editor.putInt("temp_login", 3);
                editor.putBoolean("USER_EXISTED_SUCCESS", true);
                editor.commit();
                activity.finish();
                AutoProtect.showVersionNotification(activity.getApplicationContext());
            }

            if ("2".equals(result)) {
                AppUtils.showToast(activity.getApplicationContext(), LocalizedStrings.regAgainCode2Text[BkavApplication.languageIndex], 1);
                activity.finish();
            }
            
            if ("6".equals(result)) {
                AppUtils.showToast(activity.getApplicationContext(), LocalizedStrings.regAgainCode6Text[BkavApplication.languageIndex], 1);
                editor.putBoolean("verifyNumberFailure", false);
                editor.putBoolean("USER_EXISTED_SUCCESS", true);
                editor.commit();
                AutoProtect.showVersionNotification(activity.getApplicationContext());
                activity.finish();
            }

            // Opens RegAgainActivity again with help title and content extras; this activity is
            // not finished here.
            if ("-1".equals(result)) {
                String title = LocalizedStrings.errorHelpTitle[BkavApplication.languageIndex];
                String content = LocalizedStrings.errorHelpContent[BkavApplication.languageIndex];
                Intent intent = new Intent(activity, RegAgainActivity.class);
                intent.putExtra("bms.main.help_content", content);
                intent.putExtra("bms.main.help_title", title);
                activity.startActivity(intent);
            }
            
            if ("9".equals(result)) {
                editor.putBoolean("WRONG_COOPERATE_VERSION", true);
                editor.putBoolean("experied", true);
                editor.commit();
            }
            
            // A longer result carries the new licence end time
            if (result.length() > 7) {
                try {
                    AppUtils.prepareLicense(BkavApplication.getStaticContext());
                    editor.putBoolean("UseLockRemote", true);
                    editor.putBoolean("UseWipeRemote", true);
                    editor.putBoolean("experied", false);
                    // A non-numeric long result throws here after prepareLicense has run; the puts
                    // are then never committed and the local editor is dropped, so the stored
                    // flags keep their old values.
                    editor.putLong("date_end", Long.parseLong(result));
                    editor.putLong("OlderDayTime", 0);
                    editor.commit();
                    AppUtils.updateLicenseStatus(activity);
                    activity.showMessage(LocalizedStrings.licenseUpdatedText[BkavApplication.languageIndex]);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
