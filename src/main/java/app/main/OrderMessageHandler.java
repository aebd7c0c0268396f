/*
 * Turns result codes from background work into UI changes on OrderActivity and on the static
 * BMSActivity widgets. Each message carries a string under "data". The progress dialog is
 * dismissed first, and then one branch runs: "-1", "0" and "3" show error messages, any longer
 * value is treated as a licence end time and stored, and "001" and "000" report an order outcome.
 * The activity is held through a WeakReference, so a message that arrives after the activity is
 * collected is dropped.
 */
package app.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

final class OrderMessageHandler extends Handler {
    private final WeakReference activityRef;

    public OrderMessageHandler(OrderActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        OrderActivity activity = (OrderActivity) activityRef.get();
        if (activity != null) {
            // The dialog is the static one created by OrderSubmitListener, so it is cleared here
            // on whatever branch follows.
            if (OrderActivity.progressDialog != null && OrderActivity.progressDialog.isShowing()) {
                OrderActivity.progressDialog.dismiss();
            }

            String result = msg.getData().getString("data");

            // Exact codes are tested before the length check, and "001" and "000" are only three
            // characters long, so they never reach the licence branch.
            if (result.equals("-1")) {
                activity.showMessage(LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
            }
            else if (result.equals("0")) {
                activity.showMessage(LocalizedStrings.invalidLicenseKeyMessages[BkavApplication.languageIndex]);
            }
            else if (result.equals("3")) {
                activity.showMessage(LocalizedStrings.promoLicenseLimitMessages[BkavApplication.languageIndex]);
            }
            else if (result.length() > 7) {
                try {
                    if (BMSActivity.needsUserCheck == false) {
                        BMSActivity.needsUserCheck = true;
                    }

                    // Remote lock and wipe are enabled, the "experied" flag is cleared and the end
                    // time is stored, all in one commit.
                    activity.prefsEditor.putBoolean("UseLockRemote", true);
                    activity.prefsEditor.putBoolean("UseWipeRemote", true);
                    activity.prefsEditor.putBoolean("experied", false);
                    long date_end = Long.parseLong(result);
                    activity.prefsEditor.putLong("date_end", date_end);
                    //Kiểm tra lại ngày nhắc nhở kích hoạt phần mềm
                    activity.prefsEditor.putLong("OlderDayTime", 0);
                    activity.prefsEditor.commit();

                    // This runs after the commit, so the new values are stored before the status
                    // is recomputed; the remainingDays test below reads AppUtils state after this
                    // call.
                    AppUtils.updateLicenseStatus(activity);

                    activity.showMessage(LocalizedStrings.registerSuccessMessages2[BkavApplication.languageIndex]);

                    BMSActivity.licenseMainTitleText.setText(LocalizedStrings.licenseLabels[BkavApplication.languageIndex]);
                    // With 14 or fewer days left, location 3 hides the buy button and shows
                    // register only when "Renewed ThaiLand" is false, while every other location
                    // shows both buttons.
                    if (AppUtils.remainingDays <= 14) {
                        int located = activity.prefs.getInt("Account's Location", 0);
                        if (located == 3) {
                            BMSActivity.buyButton.setVisibility(View.GONE);
                            if (activity.prefs.getBoolean("Renewed ThaiLand", false)) {
                                BMSActivity.registerKeyButton.setVisibility(View.GONE);
                            }
                            else {
                                BMSActivity.registerKeyButton.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            BMSActivity.buyButton.setVisibility(View.VISIBLE);
                            BMSActivity.registerKeyButton.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // With more than 14 days left and "active" set, the paid label is shown
                        // and both buttons are hidden.
                        if (activity.prefs.getBoolean("active", false) == true) {
                            BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                            BMSActivity.buyButton.setVisibility(View.GONE);
                            BMSActivity.registerKeyButton.setVisibility(View.GONE);
                            int located = activity.prefs.getInt("Account's Location", 0);
                        }
                    }

                    if (BMSActivity.spareAlertDialog != null) {
                        BMSActivity.spareAlertDialog.dismiss();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (result.equals("001")) {
                // For "001", location 3 stays on this screen and updates the licence widgets,
                // while every other location swaps the login layout for the thank-you layout.
                int located = activity.prefs.getInt("Account's Location", 0);
                if (located != 3) {
                    activity.loginLayout.setVisibility(View.GONE);
                    activity.thankLayout.setVisibility(View.VISIBLE);
                }
                else {
                    activity.showMessage(LocalizedStrings.registrationSuccessMessages[BkavApplication.languageIndex]);
                    // The static widgets are null-checked and only hidden if currently shown.
                    if (BMSActivity.registerKeyButton != null) {
                        if (BMSActivity.registerKeyButton.isShown()) {
                            BMSActivity.registerKeyButton.setVisibility(View.GONE);
                        }
                    }
                    if (BMSActivity.sgtcLicenseSecondaryButton != null) {
                        if (BMSActivity.sgtcLicenseSecondaryButton.isShown()) {
                            BMSActivity.sgtcLicenseSecondaryButton.setVisibility(View.GONE);
                        }
                    }

                    // Example: with remainingDays at 30, the text becomes the prefix, then "30",
                    // then the days label.
                    String days_left = Long.toString(AppUtils.remainingDays);
                    BMSActivity.licenseKeyText.setText(LocalizedStrings.paidLicenseMessages[BkavApplication.languageIndex]);
                    String position_1 = LocalizedStrings.daysLeftPrefixes[BkavApplication.languageIndex] + days_left + LocalizedStrings.daysLeftLabels[BkavApplication.languageIndex];
                    BMSActivity.dayLeftText.setText(position_1);
                }
            }
            else if (result.equals("000")) {
                // Any other short value matches no branch, so only the progress dialog is
                // dismissed.
                activity.showMessage(LocalizedStrings.purchaseFailedMessages[BkavApplication.languageIndex]);
            }
        }
    }
}
