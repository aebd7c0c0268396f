/*
 * Handles a key-activation result delivered as the "data" string of a Message for
 * LicenseExpiredActivity, showing feedback through the activity's showMessage. A result longer
 * than seven characters is stored as the new end date, with remote lock and wipe enabled and
 * "experied" cleared. A success message is then shown and BMSActivity's static views are updated;
 * this activity stays open. "001" and "000" report purchase outcomes. The whole body is guarded,
 * so any exception is logged rather than thrown.
 */
package app.main;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class LicenseExpiredHandler extends Handler {
    /**
     * A weak reference lets the activity be collected while messages are pending.
     */
    private final WeakReference activityRef;

    public LicenseExpiredHandler(LicenseExpiredActivity activity) {
        super();
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            LicenseExpiredActivity activity = LicenseExpiredActivity.class.cast(this.activityRef.get());
            if(activity == null) {
                return;
            }

            String result = message.getData().getString("data");
            // Short codes show their message and then still reach the later checks, which they do
            // not match.
            if(result.equals("-1")) {
                activity.showMessage(LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
            }
            else if(result.equals("0")) {
                activity.showMessage(LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex]);
            }
            else if(result.equals("3")) {
                activity.showMessage(LocalizedStrings.promoLicenseLimitMessages[BkavApplication.languageIndex]);
            }

            // A longer result carries the new licence end date
            if(result.length() > 7) {
                // needsUserCheck is set true if it was not already.
                if(!BMSActivity.needsUserCheck) {
                    BMSActivity.needsUserCheck = true;
                }

                activity.prefsEditor.putBoolean("UseLockRemote", true);
                activity.prefsEditor.putBoolean("UseWipeRemote", true);
                activity.prefsEditor.putBoolean("experied", false);
                // "12345678" (eight characters) is stored as 12345678 under "date_end"; text that
                // is not digits throws and goes to the catch below.
                long endDate = Long.parseLong(result);
                activity.prefsEditor.putLong("date_end", endDate);
                activity.prefsEditor.putLong("OlderDayTime", 0);
                activity.prefsEditor.commit();
                // The status is refreshed after the commit. The success message and the plain
                // title follow, and the title never shows the day count here.
                AppUtils.updateLicenseStatus(activity);
                activity.showMessage(LocalizedStrings.registerSuccessMessages2[BkavApplication.languageIndex]);
                BMSActivity.licenseMainTitleText.setText(LocalizedStrings.licenseLabels[BkavApplication.languageIndex]);
                // Visibility values: 0 = VISIBLE, 8 = GONE
                if(AppUtils.remainingDays <= 14) {
                    // At location 3 buy is hidden, and register is hidden only when "Renewed
                    // ThaiLand" is true; any other location shows both buttons.
                    if(activity.prefs.getInt("Account\'s Location", 0) == 3) {
                        BMSActivity.buyButton.setVisibility(8);
                        if(activity.prefs.getBoolean("Renewed ThaiLand", false)) {
                            BMSActivity.registerKeyButton.setVisibility(8);
                        }
                        else {
                            BMSActivity.registerKeyButton.setVisibility(0);
                        }
                    }
                    else {
                        BMSActivity.buyButton.setVisibility(0);
                        BMSActivity.registerKeyButton.setVisibility(0);
                    }
                }
                else if(activity.prefs.getBoolean("active", false)) {
                    BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                    BMSActivity.buyButton.setVisibility(8);
                    BMSActivity.registerKeyButton.setVisibility(8);
                    activity.prefs.getInt("Account\'s Location", 0);
                }

                // The spare dialog is dismissed only if it exists.
                if(BMSActivity.spareAlertDialog != null) {
                    BMSActivity.spareAlertDialog.dismiss();
                }
            }

            // "001": at any location other than 3 only a thank-you message is shown. At 3 the
            // success message is shown, the register and secondary buttons are hidden if shown,
            // and the paid text and days-left line are updated.
            if(result.equals("001")) {
                if(activity.prefs.getInt("Account\'s Location", 0) != 3) {
                    activity.showMessage(LocalizedStrings.orderThanksMessages[BkavApplication.languageIndex]);
                }
                else {
                    activity.showMessage(LocalizedStrings.registrationSuccessMessages[BkavApplication.languageIndex]);
                    if((BMSActivity.registerKeyButton != null) && (BMSActivity.registerKeyButton.isShown())) {
                        BMSActivity.registerKeyButton.setVisibility(8);
                    }

                    if((BMSActivity.sgtcLicenseSecondaryButton != null) && (BMSActivity.sgtcLicenseSecondaryButton.isShown())) {
                        BMSActivity.sgtcLicenseSecondaryButton.setVisibility(8);
                    }

                    String days = Long.toString(AppUtils.remainingDays);
                    BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                    BMSActivity.dayLeftText.setText(String.valueOf(LocalizedStrings.daysLeftPrefixes[BkavApplication.languageIndex]) + days + LocalizedStrings.daysLeftLabels[BkavApplication.languageIndex]);
                }
            }
            else if(result.equals("000")) {
                activity.showMessage(LocalizedStrings.purchaseFailedMessages[BkavApplication.languageIndex]);
            }
        }
        catch(Exception e) {
            // Any failure, including a non-numeric end date or an unset static view, is only
            // logged with its localized message.
            AppUtils.log("LicenseExpiredActivity::handleMessage()::Exception = " + e.getLocalizedMessage());
        }
    }
}
