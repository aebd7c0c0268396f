/*
 * Turns each message's "data" string into feedback and state changes on the anti-theft setup
 * activity it holds, running on the looper of the thread that created it. Every message first
 * dismisses the activity's progress dialog. Then at most one branch runs for the code; a code with
 * no branch, such as "-2", or a missing "data" string, does nothing more. Branches write through
 * the activity's editor and read its preferences, so those fields must be ready before a message
 * arrives. Any exception during handling is swallowed.
 */
package app.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import bms.antitheft.SendSMSService;
import app.main.AppUtils;
import app.main.AutoProtect;
import app.main.BkavApplication;
import app.main.HelpActivity;
import app.main.LocalizedStrings;
import app.main.NetworkTimerProcesser;

/**
 * Xu ly cac thong diep truyen ve cho UI thread
 */
final class ResultHandler extends Handler
{
	// held strongly: nothing else keeps the setup of the anti-theft login while its request runs
	private final AntiTheftSetup referrer;

	public ResultHandler(AntiTheftSetup activity)
	{
		referrer = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		AntiTheftSetup current = referrer;
		try
		{
			if (current == null)
				return;
			if (current.progressDialog.isShowing())
				current.progressDialog.dismiss();
			String value = msg.getData().getString("data");
			// "-1" shows a short connection-error toast, then opens the help screen with a
			// localized title and account-check-failure text.
			if ("-1".equals(value))
			{
				Toast.makeText(current.context,
						LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex], Toast.LENGTH_SHORT).show();
				// Mo man hinh tro giup voi tieu de va noi dung loi
				Context helpContext = current.context;
				String title = LocalizedStrings.noticeTitles[BkavApplication.languageIndex];
				String content = LocalizedStrings.accountCheckFailedMessages[BkavApplication.languageIndex];
				Intent helpIntent = new Intent(helpContext, HelpActivity.class);
				helpIntent.putExtra("bms.main.help_content", content);
				helpIntent.putExtra("bms.main.help_title", title);
				helpContext.startActivity(helpIntent);
			}
			else if ("0".equals(value))
			{
				Toast.makeText(current.context,
						LocalizedStrings.failedMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG).show();
			}
			else if ("1".equals(value))
			{
				Toast.makeText(current.context,
						LocalizedStrings.loginSuccessMessages[BkavApplication.languageIndex], Toast.LENGTH_SHORT).show();
				// The account ID is hashed by AppUtils.hashPassword and stored as MD5Pass with
				// LoginOk 1. The same hash is then saved through savePassword.
				String encryptedPass = AppUtils.hashPassword(current.accountId);
				current.editor.putString("MD5Pass", encryptedPass);
				current.editor.putInt("LoginOk", 1);
				current.editor.commit();
				AppUtils.savePassword(current.context, encryptedPass);

			}
			else if ("2".equals(value))
			{
				Toast.makeText(current.context,
						LocalizedStrings.loginFailureMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG).show();
			}
			else if ("3".equals(value))
			{
				// An empty username leaves the stored HavePhoneNumber untouched. The flags below
				// are reset and OlderDayTime zeroed in the same commit.
				if (current.username.length() != 0)
				{
					current.editor.putString("HavePhoneNumber", current.username);
				}
				current.editor.putBoolean("User_dang_ky_voi_so_khac", false);
				current.editor.putBoolean("verifyNumberFailure", false);
               	current.editor.putBoolean("USER_EXISTED_SUCCESS", true);
				current.editor.putLong("OlderDayTime", 0L);
				current.editor.commit();
				// Location 3 selects the Thai license update; any other value, including the
				// default 0, uses the general one.
				if (current.preferences.getInt("Account's Location", 0) != 3)
				{
					AppUtils.updateLicenseStatus(current.context);
				}
				else
				{
					AppUtils.updateThaiLicenseStatus(current.context);
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(current.context);
				builder.setTitle("Sentinel Phone Guard");
				builder.setMessage(LocalizedStrings.accountValidMessages[BkavApplication.languageIndex]);
				builder.setPositiveButton("OK", new DismissClickListener(this));
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.show();
				final Context appContext = current.context.getApplicationContext();
				AutoProtect.showVersionNotification(appContext);
				// When GetPhoneNumber.needsResubmit is set, status 4 is submitted with the
				// username and device ID.
				if (GetPhoneNumber.needsResubmit)
				{
					TelephonyManager tm = (TelephonyManager) current.context.getSystemService(Context.TELEPHONY_SERVICE);
					String deviceId = tm.getDeviceId();
					NetworkTimerProcesser.submitStatus(current.username, deviceId, 4);
				}
			}
			else if ("4".equals(value))
			{
				String phoneNumber = current.preferences.getString("Have2PhoneNumber", "");
				String mail = current.preferences.getString("BMISEmail", "");
				// The SMS path needs the stored number to be longer than the stored country code.
				// With "+84" (3 chars), "+84" alone is skipped while "+84912345678" passes. The
				// e-mail path below is independent, so both can run, and each stores
				// encryptedPassword first.
				if (current.disableCheckBox.isChecked() && phoneNumber.length() > current.preferences.getString("countrycode", "").length())
				{
					current.editor.putString("MD5Pass", current.encryptedPassword);
					current.editor.commit();
					AppUtils.savePassword(current.context, current.encryptedPassword);
					Intent emailService = new Intent(current.context, SendSMSService.class);
					emailService.putExtra("phone number", phoneNumber);
					// The SMS text is the localized subject followed directly by the new password.
					emailService.putExtra("content", LocalizedStrings.newPasswordMailSubjects[BkavApplication.languageIndex] + current.newPassword);
					current.context.startService(emailService);
					AlertDialog.Builder sms = new AlertDialog.Builder(current.context);
					sms.setTitle("Sentinel Phone Guard");
					sms.setMessage(LocalizedStrings.recoverPasswordSentMessages[BkavApplication.languageIndex] + ": " + phoneNumber);
					sms.setPositiveButton(
							"OK",
							new ConfirmDialogListener(this));
					sms.setIcon(android.R.drawable.ic_dialog_alert);
					current.alertDialog = sms.create();
					current.alertDialog.show();
				}
				if (current.enableCheckBox.isChecked() && mail.length() > 0)
				{
					current.editor.putString("MD5Pass", current.encryptedPassword);
					current.editor.commit();
					AppUtils.savePassword(current.context, current.encryptedPassword);
					// The e-mail is sent from a new thread rather than on this handler's thread.
					new Thread(new SendEmailPasswordRunnable(current)).start();
				}
			}
			else if ("5".equals(value))
			{
				// Settings are refreshed only while setupStep is 1.
				if (current.setupStep == 1)
					current.refreshSettings();
			}
			else if ("6".equals(value))
			{
				// "6" marks an account conflict and sets the expired and other-number flags.
				current.editor.putBoolean("account conflict", true);
				current.editor.putBoolean("experied", true);
				current.editor.putBoolean(
						"User_dang_ky_voi_so_khac", true);
				current.editor.commit();
			}
			else if ("7".equals(value))
			{
				AppUtils.showToast(current.context, LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex],
						Toast.LENGTH_LONG);
			}
			else if ("10".equals(value))
			{
				// "10" runs the same location-based license update as "3".
				if (current.preferences.getInt("Account's Location", 0) != 3)
				{
					AppUtils.updateLicenseStatus(current.context);
				}
				else
				{
					AppUtils.updateThaiLicenseStatus(current.context);
				}
			}
			else if ("wrong_cooperate".equals(value))
			{
				current.editor.putBoolean("WRONG_COOPERATE_VERSION", true);
				current.editor.putBoolean("experied", true);
				current.editor.commit();
			}
			else if ("wrong_pass".equals(value))
			{
				AppUtils.showToast(current.context, LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex],
						Toast.LENGTH_LONG);
			}
		}
		catch (Exception e)
		{
		}
	}
}
