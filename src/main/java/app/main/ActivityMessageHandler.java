package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that turns the "data" reply code in each message into UI changes. The activity is held
 * weakly so a queued message does not keep a finished activity in memory.
 */
final class ActivityMessageHandler extends Handler {
    private final WeakReference activityRef;

    public ActivityMessageHandler(final BMSActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        // If the activity has been collected, the message is dropped with no effect.
        BMSActivity activity = (BMSActivity) activityRef.get();
        if (activity == null) {
        	return;
        }
        Bundle data = msg.getData();
    	String string = data.getString("data");
		
        // This chain and the one below are separate. Error codes matched here show their message
        // and then match nothing in the second chain.
        if (string.equals("-1")) {
            activity.showMessage(LocalizedStrings.activationErrorMessage[activity.languageIndex]);
        } else if (string.equals("0")) {
        	activity.showMessage(LocalizedStrings.invalidKeyMessage[activity.languageIndex]);
        } else if (string.equals("3")) {
        	activity.showMessage(LocalizedStrings.keyUsedMessage[activity.languageIndex]);
        } else if (string.equals("5")) {
        	activity.showMessage(LocalizedStrings.keyExpiredMessage[activity.languageIndex]);
        }
        
        if (string.equals("001")) {
            // A "001" code counts as activation only when "Account's Location" is 3. Any other
            // value, including the missing default 0, shows the region message.
            if (activity.prefs.getInt("Account's Location", 0) != 3) {
            	activity.showMessage(LocalizedStrings.wrongRegionMessage[activity.languageIndex]);
            } else {
                activity.showMessage(LocalizedStrings.thaiActivatedMessage[activity.languageIndex]);
                if (BMSActivity.renewView != null && BMSActivity.renewView.isShown()) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    BMSActivity.renewView.setVisibility(8);
                }
                if (BMSActivity.warningView != null && BMSActivity.warningView.isShown()) {
                    BMSActivity.warningView.setVisibility(8);
                }
                
                String days_left = Long.toString(AppUtils.remainingDays);
                BMSActivity.licenseTitleText.setText(LocalizedStrings.licenseTitle[activity.languageIndex]);
                BMSActivity.daysLeftText.setText(LocalizedStrings.daysLeftPrefix[activity.languageIndex] + days_left + LocalizedStrings.daysLeftSuffix[activity.languageIndex]);
            }
        } else if (string.equals("000")) {
        	activity.showMessage(LocalizedStrings.activationFailedMessage[activity.languageIndex]);
        } else if (string.equals("2")) {
        	activity.handleMessageTwo();
        } else if (string.equals("4")) {
        	activity.showMessage(LocalizedStrings.keyLockedMessage[activity.languageIndex]);
        }else if("changePhoneFailure".equals(string)){  
        	// The phone-change branches pick the language from BkavApplication.languageIndex, not from
        	// activity.languageIndex.
        	activity.showMessage(LocalizedStrings.changePhoneFailedMessage[BkavApplication.languageIndex]);
        } else if("changePhoneSuccess".equals(string)){
        	// The new number is committed before the broadcast goes out and before the label is
        	// set.
        	activity.editor.putString("Have2PhoneNumber", BMSActivity.pendingPhoneNumber);
        	activity.editor.putBoolean("REMIND_TRUSTED_PHONE", true);
        	activity.editor.commit();
        	
            Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
            intent.putExtra("bms_number", BMSActivity.pendingPhoneNumber);
            activity.sendBroadcast(intent);
        	
        	activity.trustedPhoneText.setText(BMSActivity.pendingPhoneNumber);
        	activity.trustedPhoneLabelText.setText(LocalizedStrings.trustedPhoneLabel[BkavApplication.languageIndex]);
        	// A number no longer than the "countrycode" prefix counts as empty. With a 3-character
        	// prefix, a stored number of 3 characters or fewer shows no success message.
        	if(BMSActivity.pendingPhoneNumber.length() > activity.prefs.getString("countrycode", "").length()){
	        	activity.showMessage(LocalizedStrings.changePhoneSuccessMessage[BkavApplication.languageIndex]);
        	}
        } else if (string.length() > 7) {
            try {
                if (!BMSActivity.activated) {
                	BMSActivity.activated = true;
                }
                activity.editor.putBoolean("UseLockRemote", true);                
                activity.editor.putBoolean("UseWipeRemote", true);                
                activity.editor.putBoolean("BackupDataMode", true);
	       
                activity.editor.putBoolean("experied", false);
                activity.editor.putLong("date_end", Long.parseLong(string));		            
	       
                activity.editor.putLong("OlderDayTime", 0L);
                activity.editor.commit();
                AppUtils.updateLicenseStatus(activity);
                activity.showMessage(LocalizedStrings.activationSuccessMessage[activity.languageIndex]);
                BMSActivity.licenseStatusText.setText(LocalizedStrings.licensedStatus[activity.languageIndex]);
                // Within 14 days of the end, location 3 hides Buy and shows Renew unless "Renewed
                // ThaiLand" is set. Other locations show both.
                if (AppUtils.remainingDays <= 14L) {
                    if (activity.prefs.getInt("Account's Location", 0) == 3) {
                        //phan cua thai lan
                        BMSActivity.buyView.setVisibility(8);
                        if(activity.prefs.getBoolean("Renewed ThaiLand", false)){
                            BMSActivity.renewView.setVisibility(8);
                        	}
                    	else{
                            BMSActivity.renewView.setVisibility(0);        		
                    	}                   		                       
                    } else {
                        BMSActivity.buyView.setVisibility(0);	                    
                       	BMSActivity.renewView.setVisibility(0);	                      
                    }
                } else if (activity.prefs.getBoolean("active", false)) {
                    BMSActivity.licenseTitleText.setText(LocalizedStrings.licenseTitle[activity.languageIndex]);
                    BMSActivity.buyView.setVisibility(8);		                    
                    BMSActivity.renewView.setVisibility(8);		                    
                }
                
                if (BMSActivity.activationDialog != null) {
                	BMSActivity.activationDialog.dismiss();
                }
            } catch (Exception e) {                 
            	e.printStackTrace();
            }
	        
            // These views are invalidated whether or not the try block finished.
            BMSActivity.buyView.invalidate();
	        BMSActivity.renewView.invalidate();
	        BMSActivity.licenseTitleText.invalidate();
	        BMSActivity.licenseStatusText.invalidate();
        }
    }
}
