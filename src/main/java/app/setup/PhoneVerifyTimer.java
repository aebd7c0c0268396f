package app.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.LocalizedStrings;
import app.main.NetworkTimerProcesser;
import bms.sms.SmsUtils;

final class PhoneVerifyTimer extends CountDownTimer {
	final GetPhoneNumber activity;
	boolean initialized=false,hasSmsSupport=false;
	PhoneVerifyTimer(GetPhoneNumber activity) {
		super(60000, 500);
		this.activity=activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		try{
			if (millisUntilFinished<5000&&!initialized) {
				hasSmsSupport=SmsUtils.isSmsSupported(activity.getApplicationContext());
				initialized=true;
			}
			SharedPreferences.Editor editor = activity.prefs.edit();
			String HavePhoneNumber = activity.prefs.getString(
					"HavePhoneNumber", "");
			if ((HavePhoneNumber.length() > 0 && !activity.verificationStarted && !activity.prefs
					.getBoolean("verifyNumberFailure", false))
					|| (activity.prefs.getBoolean("verifyNumberFailure", false) && !AppUtils.verifyInProgress)) {
				activity.progressDialog.dismiss();
				{
					activity.verificationStarted = true;
					if (activity.prefs.getBoolean("verifyNumberFailure", false)) {
						editor.putBoolean("verifyNumberFailure", false);
						editor.commit();
						GetPhoneNumber.needsResubmit = true;
						if (!HavePhoneNumber.equals(activity.prefs.getString(
								"verifyFirstNumber", ""))) {
							editor.putString("MD5Pass", "");
							editor.commit();
							TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
							NetworkTimerProcesser.submitStatusText(activity.prefs
									.getString("verifyFirstNumber", ""),
									HavePhoneNumber,telephonyManager.getDeviceId());
						} else {
							TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
							NetworkTimerProcesser.submitStatus(
									HavePhoneNumber,telephonyManager.getDeviceId(),
									3);
						}
					}
					TelephonyManager telephonyManager = (TelephonyManager) activity
							.getSystemService(Context.TELEPHONY_SERVICE);
					String phoneCode = telephonyManager.getNetworkCountryIso();
					String countrycode = activity.prefs.getString(phoneCode, "");
					editor.putString("countrycode", countrycode);
					String SeriSimNumber = telephonyManager.getSimSerialNumber();
					if (null == SeriSimNumber) {
						SeriSimNumber = "";
					}
					String SubscriberId = telephonyManager.getSubscriberId();
					if (null == SubscriberId) {
						SubscriberId = "";
					}
					editor.putString("SubscriberId", SubscriberId);
					editor.putString("SeriSimNumber", SeriSimNumber);
					editor.commit();
					AppUtils.storeSimSerial(SeriSimNumber);
					activity.refreshState();
					if (activity.notifyUser) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("Sentinel Guard");
						builder.setMessage(LocalizedStrings.verificationSuccessMessages[GetPhoneNumber.language]);
						builder.setPositiveButton("OK", new RetryClickListener(this));
						builder.setIcon(android.R.drawable.ic_dialog_alert);
						builder.show();
					} else {
						if (activity.prefs.getInt("Account's Location", 0)!=3)
							ExistUserChecker.startExistUserCheck(activity, activity.handler);
						else
							ExistUserChecker.startExistUserCheckThread(activity, activity.handler);
					}
				}
			}
		}catch(Exception e){}
	}

	@Override
	public void onFinish() {
		try {
			activity.refreshState();
			activity.progressDialog.dismiss();
			String phoneId = activity.telephonyManager.getDeviceId();
			if (activity.verificationStarted
					|| (phoneId != null && phoneId.length() > 0)) {
				if (!activity.verificationStarted) {
					TelephonyManager telephonyManager = (TelephonyManager) activity
							.getSystemService(Context.TELEPHONY_SERVICE);
					String phoneCode = telephonyManager.getNetworkCountryIso();
					String countrycode = activity.prefs.getString(phoneCode, "");
					SharedPreferences.Editor editor = activity.prefs.edit();
					String FirstPhoneNumber = GetPhoneNumber.phoneNumber;
					if (GetPhoneNumber.phoneNumber.startsWith("+")) {
						FirstPhoneNumber = GetPhoneNumber.phoneNumber.substring(1);
					}
					editor.putString("HavePhoneNumber", FirstPhoneNumber);
					if (FirstPhoneNumber.startsWith("66")) {
						editor.putInt("language", 3);
						editor.putInt("Account's Location", 3);
						editor.commit();
					}

					if (activity.prefs.getString("verifyFirstNumber", "").length() == 0) {
						// first verification failure
						editor.putString("verifyFirstNumber",FirstPhoneNumber);
						editor.putBoolean("verifyNumberFailure", true);
						editor.commit();
					} else {
						editor.putBoolean("verifyNumberFailure", false);
						editor.commit();

						String temp = activity.prefs.getString("verifyFirstNumber", "");
						if (FirstPhoneNumber.equals(temp)) {
							TelephonyManager telephonyManager2 = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
							NetworkTimerProcesser.submitStatus(FirstPhoneNumber,telephonyManager2.getDeviceId(),2);
						}
					}

					editor.putString("countrycode", countrycode);
					String SeriSimNumber = telephonyManager.getSimSerialNumber();
					if (null == SeriSimNumber) {
						SeriSimNumber = "";
					}
					String SubscriberId = telephonyManager.getSubscriberId();
					if (null == SubscriberId) {
						SubscriberId = "";
					}
					editor.putString("SubscriberId", SubscriberId);
					editor.putString("SeriSimNumber", SeriSimNumber);
					editor.commit();
					AppUtils.storeSimSerial(SeriSimNumber);
					activity.refreshState();
					if (activity.notifyUser) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("Sentinel Guard");
						builder.setMessage(LocalizedStrings.authFailedMessages[GetPhoneNumber.language]);
						builder.setPositiveButton("OK", new ResendTimeListener(this));
						builder.setIcon(android.R.drawable.ic_dialog_alert);
						activity.alertDialog = builder.create();
						activity.alertDialog.show();
					} else {
						if (activity.prefs.getInt("Account's Location", 0)!=3)
							ExistUserChecker.startExistUserCheck(activity,	activity.handler);
						else
							ExistUserChecker.startExistUserCheckThread(activity,	activity.handler);
					}
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Sentinel Guard");
				builder.setMessage(LocalizedStrings.verificationFailureMessages[GetPhoneNumber.language]);
				builder.setPositiveButton("Close", new EnableButtonListener(this));
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.show();
			}
		} catch (Exception e) {
		}
	}

}
