/*
 * Opens the anti-theft tab. With no login recorded ("LoginOk" is 0), it attaches and shows the
 * login layout. Otherwise it shows the anti-theft settings layout, asks for location permission
 * when location is off, and sets each option checkbox from its stored preference. The device-admin
 * box is set from DevicePolicyManager instead. Both branches then hide the soft keyboard of the
 * login field.
 */
package app.main;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import bms.antitheft.BkavDeviceAdminReceiver;

final class AntiTheftClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private AntiTheftClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	AntiTheftClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@SuppressLint("NewApi")
	@Override
	public final void onClick(final View view) {
		activity.showMainTabs();
		activity.antiTheftMainTitleText
				.setVisibility(View.GONE);
		if (activity.prefs.getInt("LoginOk", 0) == 0) {
			BMSActivity.addTabLayouts(activity,
					activity.antiTheftLoginLayout, null);
			activity.antiTheftLoginLayout
					.setVisibility(View.VISIBLE);
		} else {
			BMSActivity.addTabLayouts(activity,
					activity.antiTheftLayout, null);
			activity.antiTheftLayout.setVisibility(View.VISIBLE);
			// SDK_INT above 13 means API 14 or later; older devices skip the location prompt.
			if (Build.VERSION.SDK_INT > 13) {
				if (!AppUtils.isLocationEnabled(activity
						.getApplicationContext())) {
					activity.showPermissionDialog();
				}
			}
			// The reminder flag is true when the stored second number is longer than the stored
			// country code, meaning it has digits beyond the prefix. For example, a 3-character
			// code with a 12-character number gives true, and an empty number gives false.
			if (activity.prefs.getString("Have2PhoneNumber", "")
					.length() > activity.prefs.getString(
					"countrycode", "").length()) {
				activity.prefsEditor.putBoolean(
						"REMIND_TRUSTED_PHONE", true);
				activity.prefsEditor.commit();
			} else {
				activity.prefsEditor.putBoolean(
						"REMIND_TRUSTED_PHONE", false);
				activity.prefsEditor.commit();
			}
			// The flag was just committed on both branches, so the default of true here is never
			// used.
			activity.trustedPhoneCheckBox
					.setChecked(activity.prefs.getBoolean(
							"REMIND_TRUSTED_PHONE", true));
			activity.locationCheckBox.setChecked(activity.prefs.getBoolean(
					"UseLocationRemote", false));
			activity.screamCheckBox.setChecked(activity.prefs.getBoolean(
					"SCREAMMODE", false));
			activity.callLogCheckBox.setChecked(activity.prefs.getBoolean(
					"UseCallLog", false));
			activity.takePictureCheckBox.setChecked(activity.prefs.getBoolean(
					"TakePictureMode", false));
			activity.backupDataCheckBox.setChecked(activity.prefs.getBoolean(
					"BackupDataMode", false));
			// The screen-lock box is synced only while it is enabled; a disabled box keeps its
			// current state.
			if (activity.screenLock2CheckBox.isEnabled()) {
				activity.screenLock2CheckBox.setChecked(activity.prefs.getBoolean(
						"ScreenLock", false));
			}
			activity.lockCheckBox.setChecked(activity.prefs.getBoolean(
					"UseLockRemote", false));
			activity.wipeCheckBox.setChecked(activity.prefs.getBoolean(
					"UseWipeRemote", false));
			// If the device-admin lookup fails, the error is logged and the admin checkbox keeps
			// its previous state.
			try {
				final DevicePolicyManager devicepolicymanager = (DevicePolicyManager) activity
						.getSystemService(Context.DEVICE_POLICY_SERVICE);
				boolean flag1 = devicepolicymanager
						.isAdminActive(new ComponentName(activity
								.getApplicationContext(),
								BkavDeviceAdminReceiver.class));
				activity.deviceAdminCheckBox.setChecked(flag1);
			} catch (Exception exception) {
				AppUtils.log((new StringBuilder(
						"LOG::BMSActivity::antiThiefLayoutMainClick()"))
						.append(exception.getLocalizedMessage()).toString());
			}
		}
		// This runs on both branches, even when the login layout is not the one shown; flag 2 is
		// HIDE_NOT_ALWAYS.
		final InputMethodManager inputmethodmanager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmethodmanager.hideSoftInputFromWindow(
				activity.antiTheftLoginEditText.getWindowToken(),
				2);
	}
}
