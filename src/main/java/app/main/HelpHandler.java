/*
 * Acts on a server result string delivered as the "data" entry of a Message, on the thread whose
 * looper the handler was created with. It first dismisses the help activity's progress dialog.
 * Then each known code triggers its own mix of toasts, preference writes, licence-status refreshes
 * and finishing the activity. The checks are separate ifs on distinct strings, so one code matches
 * at most one branch, and an unknown code only dismisses the dialog. Any exception in the body is
 * caught and ignored.
 */
package app.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.setup.GetPhoneNumber;

import java.lang.ref.WeakReference;

public final class HelpHandler extends Handler {
    /**
     * A weak reference lets the activity be collected while messages are still queued.
     */
    private final WeakReference activityRef;

    public HelpHandler(HelpActivity activity) {
        super();
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        HelpActivity activity = HelpActivity.class.cast(this.activityRef.get());
        try {
            // The activity has been collected, so the message is dropped.
            if(activity == null) {
                return;
            }
            else if(activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            String result = message.getData().getString("data");
            // On "-1" a new HelpActivity starts with the notice title and the account-check-failed
            // text. A connection-error toast is shown and the current activity finishes, so the
            // new screen takes its place.
            if("-1".equals(result)) {
                String title = LocalizedStrings.noticeTitles[BkavApplication.languageIndex];
                String content = LocalizedStrings.accountCheckFailedMessages[BkavApplication.languageIndex];
                Intent intent = new Intent(activity, HelpActivity.class);
                intent.putExtra("bms.main.help_content", content);
                intent.putExtra("bms.main.help_title", title);
                activity.startActivity(intent);
                AppUtils.showToast(activity, LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex], 1);
                activity.finish();
            }

            if("-2".equals(result)) {
                activity.finish();
            }

            if("0".equals(result)) {
                AppUtils.showToast(activity, LocalizedStrings.failedMessages[BkavApplication.languageIndex], 1);
                activity.finish();
            }

            if("2".equals(result)) {
                AppUtils.showToast(activity, LocalizedStrings.loginFailureMessages[BkavApplication.languageIndex], 1);
                activity.finish();
            }

            // On "3" the conflict and failure flags are cleared, "checkExistUserSuccess" is set
            // and "OlderDayTime" is reset to 0. These are committed before the licence status is
            // refreshed.
            if("3".equals(result)) {
                activity.prefsEditor.putBoolean("User_dang_ky_voi_so_khac", false);
                activity.prefsEditor.putBoolean("verifyNumberFailure", false);
                activity.prefsEditor.putBoolean("account conflict", false);
                activity.prefsEditor.putBoolean("checkExistUserSuccess", true);
                activity.prefsEditor.putLong("OlderDayTime", 0);
                activity.prefsEditor.commit();
                // A stored location of 3 selects the other status updater. An unset location reads
                // as 0 and takes the default updater.
                if(activity.prefs.getInt("Account\'s Location", 0) == 3) {
                    AppUtils.updateThaiLicenseStatus(activity);
                }
                else {
                    AppUtils.updateLicenseStatus(activity);
                }

                String validMessage = LocalizedStrings.accountValidMessages[BkavApplication.languageIndex];
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Phone Defender");
                builder.setMessage(validMessage);
                // This listener compares its text with validMessage, which is the same string, so
                // pressing OK finishes the activity.
                builder.setPositiveButton("OK", new FinishOnOkListener(activity, validMessage));
                builder.show();
                AutoProtect.showVersionNotification(activity.getApplicationContext());
                // The status report uses the stored "HavePhoneNumber", or "" when none is stored,
                // together with the device id and the value 4.
                if(GetPhoneNumber.needsResubmit) {
                    String deviceId = ((TelephonyManager)activity.getSystemService("phone")).getDeviceId();
                    NetworkTimerProcesser.submitStatus(activity.prefs.getString("HavePhoneNumber", ""), deviceId, 4);
                }
            }

            // On "6" the flags "experied", "account conflict" and "User_dang_ky_voi_so_khac" are
            // set to true and committed before the screen closes.
            if("6".equals(result)) {
                activity.prefsEditor.putBoolean("experied", true);
                activity.prefsEditor.putBoolean("account conflict", true);
                activity.prefsEditor.putBoolean("User_dang_ky_voi_so_khac", true);
                activity.prefsEditor.commit();
                activity.finish();
            }

            // On "10" only the licence status is refreshed, using the application context. The
            // activity stays open.
            if("10".equals(result)) {
                if(activity.prefs.getInt("Account\'s Location", 0) == 3) {
                    AppUtils.updateThaiLicenseStatus(activity.getApplicationContext());
                }
                else {
                    AppUtils.updateLicenseStatus(activity.getApplicationContext());
                }
            }

            // On "wrong_cooperate" two flags are set and committed. The activity is not finished.
            if("wrong_cooperate".equals(result)) {
                activity.prefsEditor.putBoolean("WRONG_COOPERATE_VERSION", true);
                activity.prefsEditor.putBoolean("experied", true);
                activity.prefsEditor.commit();
            }
        }
        catch(Exception e) {
        }
    }
}
