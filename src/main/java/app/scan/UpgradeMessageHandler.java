/*
 * Receives messages whose bundle entry "data" carries a license check result, and updates
 * UpgradeBMSPro and BMSActivity's static views. The codes "-1", "0" and "3" each show a localized
 * error dialog. Any string longer than seven characters is taken as an end time: it enables remote
 * lock and wipe, clears "experied", stores date_end, refreshes the license status, shows success
 * and adjusts the buy and register buttons.
 */
package app.scan;

import android.os.Handler;
import android.os.Message;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.lang.ref.WeakReference;

/**
 * Handler for UpgradeBMSPro.
 * Processes license verification results posted from background threads.
 */
final class UpgradeMessageHandler extends Handler {
    /**
     * Held weakly so pending messages don't keep the activity alive. Once it is collected, get
     * returns null and the message is dropped.
     */
    private final WeakReference activityRef;

    public UpgradeMessageHandler(UpgradeBMSPro activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        UpgradeBMSPro activity = (UpgradeBMSPro) this.activityRef.get();
        if (activity != null) {
            String string = message.getData().getString("data");
            if (string.equals("-1")) {
                activity.showMessageDialog(LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
            } else if (string.equals("0")) {
                activity.showMessageDialog(LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex]);
            } else if (string.equals("3")) {
                activity.showMessageDialog(LocalizedStrings.promoLicenseLimitMessages[BkavApplication.languageIndex]);
            }
            // The short codes have at most two characters, so a message never triggers both an
            // error dialog and this branch.
            if (string.length() > 7) {
                try {
                    if (!BMSActivity.needsUserCheck) {
                        BMSActivity.needsUserCheck = true;
                    }
                    activity.preferencesEditor.putBoolean("UseLockRemote", true);
                    activity.preferencesEditor.putBoolean("UseWipeRemote", true);
                    activity.preferencesEditor.putBoolean("experied", false);
                    // A thirteen-digit string parses to a long here. Non-numeric text throws
                    // NumberFormatException, which is caught below before commit runs.
                    activity.preferencesEditor.putLong("date_end", Long.parseLong(string));
                    activity.preferencesEditor.commit();
                    AppUtils.updateLicenseStatus(activity);
                    activity.showMessageDialog(LocalizedStrings.registerSuccessMessages2[BkavApplication.languageIndex]);
                    BMSActivity.licenseMainTitleText.setText(LocalizedStrings.licenseLabels[BkavApplication.languageIndex]);
                    // Checked after updateLicenseStatus. Visibility 8 is GONE and 0 is VISIBLE.
                    if (AppUtils.remainingDays <= 14) {
                        // For location 3 the buy button is hidden, and the register button shows
                        // only until "Renewed ThaiLand" is set.
                        if (activity.preferences.getInt("Account's Location", 0) == 3) {
                            BMSActivity.buyButton.setVisibility(8);
                            if (activity.preferences.getBoolean("Renewed ThaiLand", false)) {
                                BMSActivity.registerKeyButton.setVisibility(8);
                            } else {
                                BMSActivity.registerKeyButton.setVisibility(0);
                            }
                        } else {
                            BMSActivity.buyButton.setVisibility(0);
                            BMSActivity.registerKeyButton.setVisibility(0);
                        }
                    } else if (activity.preferences.getBoolean("active", false)) {
                        BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                        BMSActivity.buyButton.setVisibility(8);
                        BMSActivity.registerKeyButton.setVisibility(8);
                        int i = activity.preferences.getInt("Account's Location", 0);
                    }
                    if (BMSActivity.spareAlertDialog != null) {
                        BMSActivity.spareAlertDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any failure, including null static views, is only printed, so the handler
                    // keeps handling later messages.
                    e.printStackTrace();
                }
            }
        }
    }
}
