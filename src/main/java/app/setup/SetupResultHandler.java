package app.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import app.main.AppUtils;
import app.main.AutoProtect;
import app.main.BkavApplication;
import app.main.HelpActivity;
import app.main.LocalizedStrings;
import app.main.NetworkTimerProcesser;

import java.lang.ref.WeakReference;

public final class SetupResultHandler extends Handler {
	private final WeakReference activityRef;

	public SetupResultHandler(GetPhoneNumber activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		GetPhoneNumber parent = (GetPhoneNumber) activityRef.get();
		try {
			if (parent != null) {
				if (parent.progressDialog.isShowing())
					parent.progressDialog.dismiss();
				String hasData = msg.getData().getString("data");
				if ("-1".equals(hasData)) {
					String title = LocalizedStrings.noticeTitles[BkavApplication.languageIndex];
					String content = LocalizedStrings.accountCheckFailedMessages[BkavApplication.languageIndex];
					Intent i = new Intent(parent, HelpActivity.class);
					i.putExtra("bms.main.help_content", content);
					i.putExtra("bms.main.help_title", title);
					parent.startActivity(i);
					AppUtils.showToast(parent,LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex],Toast.LENGTH_SHORT);
					parent.finish();
				}
				if ("-2".equals(hasData)) {
					parent.finish();
				}
				if ("0".equals(hasData)) {
					AppUtils.showToast(parent,LocalizedStrings.failedMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG);
					parent.finish();
				}
				if ("2".equals(hasData)) {
					AppUtils.showToast(parent,LocalizedStrings.loginFailureMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG);
					parent.finish();
				}
				if ("3".equals(hasData)) {
					parent.editor.putBoolean("User_dang_ky_voi_so_khac", false);
					parent.editor.putBoolean("verifyNumberFailure", false);
					parent.editor.putLong("OlderDayTime", 0);
					parent.editor.putBoolean("USER_EXISTED_SUCCESS", true);
					parent.editor.commit();
					if (parent.prefs.getInt("Account's Location", 0)!=3)
						AppUtils.updateLicenseStatus(parent);
					else
						AppUtils.updateThaiLicenseStatus(parent);
					String text = LocalizedStrings.accountValidMessages[BkavApplication.languageIndex];
					if (parent.resultDialog!=null&&parent.resultDialog.isShowing())
						parent.resultDialog.dismiss();
					AlertDialog.Builder builder = new AlertDialog.Builder(parent);
					builder.setTitle("Sentinel Guard");
					builder.setMessage(text);
					builder.setPositiveButton("OK", new FinishOnMatchListener(parent,text));
					parent.resultDialog=builder.create();
					parent.resultDialog.show();
					AppUtils.verifyInProgress=false;
					AutoProtect.showVersionNotification(parent.getApplicationContext());
					if (GetPhoneNumber.needsResubmit) {
						TelephonyManager telephonyManager = (TelephonyManager)parent.getSystemService(Context.TELEPHONY_SERVICE);
						NetworkTimerProcesser.submitStatus(parent.prefs
								.getString("HavePhoneNumber", ""),telephonyManager.getDeviceId(),4);
					}
				}
				if ("6".equals(hasData)) {
					parent.editor.putBoolean("experied", true);
					parent.editor.putBoolean("account conflict",true);
					parent.editor.putBoolean("User_dang_ky_voi_so_khac", true);
					parent.editor.commit();
					parent.finish();
				}
				if ("10".equals(hasData)) {
					if (parent.prefs.getInt("Account's Location", 0)!=3)
						AppUtils.updateLicenseStatus(parent.getApplicationContext());
					else
						AppUtils.updateThaiLicenseStatus(parent.getApplicationContext());
				}
				if ("wrong_cooperate".equals(hasData)) {
					parent.editor.putBoolean("WRONG_COOPERATE_VERSION",true);
					parent.editor.putBoolean("experied", true);
					parent.editor.commit();
					parent.finish();
				}
			}
		} catch (Exception ex) {
			Log.e("SetupResultHandler", "Error handling setup result", ex);
		}
	}
}
