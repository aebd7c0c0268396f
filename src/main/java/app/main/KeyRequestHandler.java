/*
 * Handles the result of a licence-key activation, delivered as the "data" string of a Message.
 * Codes "-1", "0", "3" and "5" show localized alerts. A result longer than seven characters is
 * treated as a new end date: it is stored, remote lock and wipe are enabled, "experied" is
 * cleared, BMSActivity's static views are updated, the congratulation screen opens and this
 * activity finishes. "001" and "000" report purchase outcomes. The activity is held weakly, so a
 * late message is dropped once the activity is gone.
 */
package app.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class KeyRequestHandler extends Handler {
    /**
     * A weak reference keeps the handler from holding the activity alive.
     */
    private final WeakReference activityRef;

    public KeyRequestHandler(KeyRequestActivity activity) {
        super();
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        KeyRequestActivity activity = KeyRequestActivity.class.cast(this.activityRef.get());
        if(activity == null) {
            return;
        }

        String result = message.getData().getString("data");
        // The progress dialog may never have been created, so null is checked before isShowing.
        if((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }

        // This alert chain and the length test below are independent. Codes of up to seven
        // characters fall through it, so "5" only shows its alert.
        if(result.equals("-1")) {
            AppUtils.showAlert(activity, LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
        }
        else if(result.equals("0")) {
            AppUtils.showAlert(activity, LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex]);
        }
        else if(result.equals("3")) {
            AppUtils.showAlert(activity, LocalizedStrings.promoLicenseLimitMessages[BkavApplication.languageIndex]);
        }
        else if(result.equals("5")) {
            AppUtils.showAlert(activity, LocalizedStrings.licenseRegisteredMessages[BkavApplication.languageIndex]);
        }

        // A longer result carries the new licence end date
        if(result.length() > 7) {
            // Parsing and view updates sit in a try block. An exception here only prints a stack
            // trace, and the invalidation, the congratulation screen and finish after the catch
            // still run.
            try {
                AppUtils.onLicenseActivated(BkavApplication.getStaticContext());
                if(!BMSActivity.needsUserCheck) {
                    BMSActivity.needsUserCheck = true;
                }

                activity.prefsEditor.putBoolean("UseLockRemote", true);
                activity.prefsEditor.putBoolean("UseWipeRemote", true);
                activity.prefsEditor.putBoolean("experied", false);
                // For example, "12345678" has eight characters, passes the length test and is
                // stored as 12345678 under "date_end". Text that is not digits throws
                // NumberFormatException, which the catch below handles.
                long endDate = Long.parseLong(result);
                activity.prefsEditor.putLong("date_end", endDate);
                activity.prefsEditor.putLong("OlderDayTime", 0);
                activity.prefsEditor.commit();
                // The branch below reads AppUtils.remainingDays after this refresh.
                AppUtils.updateLicenseStatus(activity);
                // Visibility values: 0 = VISIBLE, 8 = GONE
                if(AppUtils.remainingDays <= 14) {
                    BMSActivity.licenseMainTitleText.setText(new StringBuilder(String.valueOf(LocalizedStrings.licenseLabels[BkavApplication.languageIndex])).append(" (").append(Long.toString(AppUtils.remainingDays)).append(LocalizedStrings.daysLabels[BkavApplication.languageIndex]).append(")").toString());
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
                else {
                    BMSActivity.licenseMainTitleText.setText(LocalizedStrings.licenseLabels[BkavApplication.languageIndex]);
                    if(activity.prefs.getBoolean("active", false)) {
                        BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                        BMSActivity.buyButton.setVisibility(8);
                        BMSActivity.registerKeyButton.setVisibility(8);
                        activity.prefs.getInt("Account\'s Location", 0);
                    }
                }

                // The spare dialog is dismissed only if one exists.
                if(BMSActivity.spareAlertDialog != null) {
                    BMSActivity.spareAlertDialog.dismiss();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            // The static views are invalidated so they redraw with the new text and visibility.
            BMSActivity.buyButton.invalidate();
            BMSActivity.registerKeyButton.invalidate();
            BMSActivity.licenseKeyText.invalidate();
            BMSActivity.licenseMainTitleText.invalidate();
            // The congratulation screen is started before this activity finishes, so it replaces
            // the key-entry screen.
            activity.startActivity(new Intent(activity, CongratuationActivity.class));
            activity.finish();
        }

        // "001": at any location other than 3 a thank-you alert is shown. At 3 a success alert is
        // shown, the register and secondary buttons are hidden if currently shown, and the paid
        // text and days-left line are set from AppUtils.remainingDays.
        if(result.equals("001")) {
            if(activity.prefs.getInt("Account\'s Location", 0) != 3) {
                AppUtils.showAlert(activity, LocalizedStrings.orderThanksMessages[BkavApplication.languageIndex]);
            }
            else {
                AppUtils.showAlert(activity, LocalizedStrings.registrationSuccessMessages[BkavApplication.languageIndex]);
                // The null checks allow for these static buttons never having been assigned.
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
            AppUtils.showAlert(activity, LocalizedStrings.purchaseFailedMessages[BkavApplication.languageIndex]);
        }
    }
}
