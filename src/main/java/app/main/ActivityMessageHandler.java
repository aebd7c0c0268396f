/*
 * Turns status strings posted to the main activity into UI updates. handleMessage reads the "data"
 * string from each Message's Bundle and then does one of four things: shows a localized error
 * dialog, refreshes the license views, saves a confirmed trusted phone, or, for a long numeric
 * string, stores a new license end value and switches the remote features on. The activity is held
 * only weakly, so a message that arrives after it is gone is dropped. Most of the views it touches
 * are static fields of BMSActivity, while prefs, prefsEditor and the language index are read at
 * the moment the message is handled.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ActivityMessageHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a finished activity reachable; handleMessage
     * checks for null before any use.
     */
    private final WeakReference activityRef;

    public ActivityMessageHandler(final BMSActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        BMSActivity activity = (BMSActivity) activityRef.get();
        if (activity == null) {
        	return;
        }
        Bundle data = msg.getData();
    	String string = data.getString("data");
		
        // Two separate if-chains test the same string. The first handles the short error codes and
        // the second everything else, and no string can match both, so at most one action runs. A
        // string that matches no code and has 7 or fewer characters, such as "7", is ignored.
        if (string.equals("-1")) {
            activity.showErrorDialog(LocalizedStrings.activationErrorMessage[BMSActivity.currentLanguageIndex]);
        } else if (string.equals("0")) {
        	activity.showErrorDialog(LocalizedStrings.invalidKeyMessage[BMSActivity.currentLanguageIndex]);
        } else if (string.equals("3")) {
        	activity.showErrorDialog(LocalizedStrings.keyUsedMessage[BMSActivity.currentLanguageIndex]);
        } else if (string.equals("5")) {
        	activity.showErrorDialog(LocalizedStrings.keyExpiredMessage[BMSActivity.currentLanguageIndex]);
        }
        
        // This is success for a location-restricted key. If the stored "Account's Location" is not
        // 3, the wrong-region message shows instead and no view changes.
        if (string.equals("001")) {
            if (activity.prefs.getInt("Account's Location", 0) != 3) {
            	activity.showErrorDialog(LocalizedStrings.wrongRegionMessage[BMSActivity.currentLanguageIndex]);
            } else {
                activity.showErrorDialog(LocalizedStrings.thaiActivatedMessage[BMSActivity.currentLanguageIndex]);
                // setVisibility(8) is View.GONE. Each button is hidden only if it exists and is
                // currently shown.
                if (BMSActivity.registerKeyButton != null && BMSActivity.registerKeyButton.isShown()) {
                    BMSActivity.registerKeyButton.setVisibility(8);
                }
                if (BMSActivity.sgtcLicenseSecondaryButton != null && BMSActivity.sgtcLicenseSecondaryButton.isShown()) {
                    BMSActivity.sgtcLicenseSecondaryButton.setVisibility(8);
                }
                
                // remainingDays is read as AppUtils currently holds it; a value of 30 gives the
                // prefix, then "30", then the suffix.
                String days_left = Long.toString(AppUtils.remainingDays);
                BMSActivity.licenseKeyText.setText(LocalizedStrings.licenseTitle[BMSActivity.currentLanguageIndex]);
                BMSActivity.dayLeftText.setText(LocalizedStrings.daysLeftPrefix[BMSActivity.currentLanguageIndex] + days_left + LocalizedStrings.daysLeftSuffix[BMSActivity.currentLanguageIndex]);
            }
        } else if (string.equals("000")) {
        	activity.showErrorDialog(LocalizedStrings.activationFailedMessage[BMSActivity.currentLanguageIndex]);
        } else if (string.equals("2")) {
        	BMSActivity.showNotificationDialog(activity);
        } else if (string.equals("4")) {
        	activity.showErrorDialog(LocalizedStrings.keyLockedMessage[BMSActivity.currentLanguageIndex]);
        }else if("changePhoneFailure".equals(string)){  
        	// The phone-change branches pick the language from BkavApplication.languageIndex, not from
        	// BMSActivity.currentLanguageIndex.
        	activity.showErrorDialog(LocalizedStrings.changePhoneFailedMessage[BkavApplication.languageIndex]);
        } else if("changePhoneSuccess".equals(string)){
        	// commit writes synchronously, so the number is stored before the broadcast carrying
        	// it goes out.
        	activity.prefsEditor.putString("Have2PhoneNumber", BMSActivity.pendingTrustedPhone);
        	activity.prefsEditor.putBoolean("REMIND_TRUSTED_PHONE", true);
        	activity.prefsEditor.commit();
        	
            Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
            intent.putExtra("bms_number", BMSActivity.pendingTrustedPhone);
            activity.sendBroadcast(intent);
        	
        	activity.secondPhoneText.setText(BMSActivity.pendingTrustedPhone);
        	activity.changeSecondPhoneButton.setText(LocalizedStrings.trustedPhoneLabel[BkavApplication.languageIndex]);
        	// The success dialog shows only when the number is longer than the stored country
        	// code. With code "+44", a bare "+44" stays silent, while "+44123" shows the dialog.
        	if(BMSActivity.pendingTrustedPhone.length() > activity.prefs.getString("countrycode", "").length()){
	        	activity.showErrorDialog(LocalizedStrings.changePhoneSuccessMessage[BkavApplication.languageIndex]);
        	}
        } else if (string.length() > 7) {
            try {
                if (!BMSActivity.needsUserCheck) {
                	BMSActivity.needsUserCheck = true;
                }
                activity.prefsEditor.putBoolean("UseLockRemote", true);                
                activity.prefsEditor.putBoolean("UseWipeRemote", true);                
                activity.prefsEditor.putBoolean("BackupDataMode", true);
	       
                activity.prefsEditor.putBoolean("experied", false);
                activity.prefsEditor.putLong("date_end", Long.parseLong(string));		            
	       
                // All edits are committed in one write before updateLicenseStatus runs and before
                // remainingDays is checked below.
                activity.prefsEditor.putLong("OlderDayTime", 0L);
                activity.prefsEditor.commit();
                AppUtils.updateLicenseStatus(activity);
                activity.showErrorDialog(LocalizedStrings.activationSuccessMessage[BMSActivity.currentLanguageIndex]);
                BMSActivity.licenseMainTitleText.setText(LocalizedStrings.licensedStatus[BMSActivity.currentLanguageIndex]);
                // With 14 or fewer days left, location decides the buttons: for location 3 the buy
                // button is hidden and register shows unless "Renewed ThaiLand" is set; otherwise
                // both show. With more days and "active" set, both are hidden; with "active"
                // unset, the buttons keep their current state.
                if (AppUtils.remainingDays <= 14L) {
                    if (activity.prefs.getInt("Account's Location", 0) == 3) {
                        //phan cua thai lan
                        BMSActivity.buyButton.setVisibility(8);
                        if(activity.prefs.getBoolean("Renewed ThaiLand", false)){
                            BMSActivity.registerKeyButton.setVisibility(8);
                        	}
                    	else{
                            BMSActivity.registerKeyButton.setVisibility(0);        		
                    	}                   		                       
                    } else {
                        BMSActivity.buyButton.setVisibility(0);	                    
                       	BMSActivity.registerKeyButton.setVisibility(0);	                      
                    }
                } else if (activity.prefs.getBoolean("active", false)) {
                    BMSActivity.licenseKeyText.setText(LocalizedStrings.licenseTitle[BMSActivity.currentLanguageIndex]);
                    BMSActivity.buyButton.setVisibility(8);		                    
                    BMSActivity.registerKeyButton.setVisibility(8);		                    
                }
                
                if (BMSActivity.spareAlertDialog != null) {
                	BMSActivity.spareAlertDialog.dismiss();
                }
            } catch (Exception e) {                 
            	e.printStackTrace();
            }
	        
            // These invalidate calls sit after the try, so they run even when parsing or an update
            // above failed.
            BMSActivity.buyButton.invalidate();
	        BMSActivity.registerKeyButton.invalidate();
	        BMSActivity.licenseKeyText.invalidate();
	        BMSActivity.licenseMainTitleText.invalidate();
        }
    }
}
