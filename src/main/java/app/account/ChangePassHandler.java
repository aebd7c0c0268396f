/*
 * Runs on the main thread and reacts to result codes that the password change and reset workers
 * post under the "data" key. It reaches the ChangePassActivity through a weak reference, so
 * messages arriving after the activity is collected are dropped. Depending on the code it shows a
 * toast, stores the new password value under MD5Pass, sends the reset code by SMS or starts the
 * email reset task, refreshes the license status, or sets version flags. Most branches close the
 * activity. Codes are tested with independent ifs, so an unknown code only dismisses the progress
 * dialog.
 */
package app.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import bms.antitheft.SendSMSService;

import java.lang.ref.WeakReference;

final class ChangePassHandler extends Handler
    
{
    private final WeakReference activityRef;
    
    public ChangePassHandler(ChangePassActivity activity) {
    	
    	this.activityRef = new WeakReference(activity);
    	
    }
    
    @Override
    public final void handleMessage(Message msg){
    	ChangePassActivity changepassactivity;
        changepassactivity = (ChangePassActivity) this.activityRef.get();
        if(changepassactivity != null) {
        	
            // The progress dialog is a static field of the activity, dismissed here before any
            // code is handled.
            if (ChangePassActivity.progressDialog.isShowing())
            	ChangePassActivity.progressDialog.dismiss();
            
        	String s = msg.getData().getString("data");

            // "-1" is posted by the password change thread when there was no response or no result
            // line, and is shown as a connection error.
            if ("-1".equals(s)) {
                AppUtils.showToast(changepassactivity.getApplicationContext(), LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex], 0);
                changepassactivity.finish();
            }
            // "0" leaves the activity open so the user can try again.
            if ("0".equals(s)){
		    	AppUtils.showToast(changepassactivity.getApplicationContext(), LocalizedStrings.failedMessages[BkavApplication.languageIndex], 1);
		    }
            // "4" means a successful change while passwordChangeDone was set; the reset value is
            // saved locally and delivered by SMS, email or both, depending on the checkboxes.
            if ("4".equals(s)) {
                String phoneNumber = changepassactivity.prefs.getString("Have2PhoneNumber", "");
                String email = changepassactivity.prefs.getString("BMISEmail", "");
                // The phone must be longer than the stored country code, so a saved number of just
                // "+1" with country code "+1" counts as no number.
                if (changepassactivity.phoneCheckBox.isChecked() && phoneNumber.length() > changepassactivity.prefs.getString("countrycode", "").length()) {
                	changepassactivity.prefsEditor.putString("MD5Pass", changepassactivity.resetTarget);
                	changepassactivity.prefsEditor.commit();
                	AppUtils.savePassword(changepassactivity, changepassactivity.resetTarget);
                    Intent intent = new Intent(changepassactivity, SendSMSService.class);
    				intent.putExtra("phone number", phoneNumber);
    				// The SMS body is the localized subject text followed directly by the
    				// six-digit code, for example subject + "482913".
    				intent.putExtra("content", LocalizedStrings.newPasswordMailSubjects[BkavApplication.languageIndex] + changepassactivity.resetCode);
    				changepassactivity.startService(intent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(changepassactivity);
                    builder.setTitle("Safeguard Phone Protector");
                    builder.setMessage((new StringBuilder(String.valueOf(LocalizedStrings.recoverPasswordSentMessages[BkavApplication.languageIndex]))).append(": ").append(phoneNumber).toString());
                    builder.setPositiveButton("OK", new ChangePassOkListener(this));
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    changepassactivity.alertDialog = builder.create();
                    changepassactivity.alertDialog.show();
                }
                // This check is independent of the phone branch, so with both boxes ticked the
                // value is saved twice and both channels are used.
                if (changepassactivity.emailCheckBox.isChecked() && email.length() > 0){
                	changepassactivity.prefsEditor.putString("MD5Pass", changepassactivity.resetTarget);
                	changepassactivity.prefsEditor.commit();
                	AppUtils.savePassword(changepassactivity,changepassactivity.resetTarget);
                	ChangePassActivity.startResetTask(changepassactivity);
               }
            }
            if ("10".equals(s)){
                // Location value 3 selects the Thai license status update; any other value,
                // including the default 0, uses the general one.
                if(changepassactivity.prefs.getInt("Account's Location", 0) != 3)
                	AppUtils.updateLicenseStatus(changepassactivity.getApplicationContext());
            	else
            		AppUtils.updateThaiLicenseStatus(changepassactivity.getApplicationContext());
            	changepassactivity.prefsEditor.putBoolean("checkExistUserSuccess", true);
            	changepassactivity.prefsEditor.commit();
    		  	changepassactivity.finish();
            }
            if ("wrong_cooperate".equals(s)){
            	changepassactivity.prefsEditor.putBoolean("WRONG_COOPERATE_VERSION", true);
            	changepassactivity.prefsEditor.putBoolean("experied", true);
            	changepassactivity.prefsEditor.commit();
            	changepassactivity.finish();
            }
            // "7" is an ordinary password change; newPasswordHash is stored only when
            // passwordChangeDone is not set.
            if ("7".equals(s)){
            	if(!changepassactivity.passwordChangeDone){
            		changepassactivity.prefsEditor.putString("MD5Pass", changepassactivity.newPasswordHash);
            		changepassactivity.prefsEditor.commit();
            	}
            	AppUtils.showToast(changepassactivity.getApplicationContext(), LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex], 1);
           		changepassactivity.finish();
            }
        }
    }
}
