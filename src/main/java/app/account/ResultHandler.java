/*
 * Shows the outcome of the account requests on the main thread. Each message carries a "data"
 * code, and the progress dialog is closed first if it is showing. "-1" shows a connection error
 * and "0" a failure toast. "1" stores and broadcasts the new trusted phone number, "2" stores the
 * new email, and "3" saves the helper's password hash as "MD5Pass".
 */
package app.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.lang.ref.WeakReference;

final class ResultHandler extends Handler {

    /**
     * A weak reference, so a pending message does not keep the dialog helper alive. Once it has
     * been collected, messages are ignored.
     */
    private final WeakReference owner;

    public ResultHandler(AccountDialogHelper mhh) {
        owner = new WeakReference(mhh);
    }
    
    @Override
    public final void handleMessage(Message msg) {
        AccountDialogHelper mhh = (AccountDialogHelper) owner.get();
        if (mhh != null) {
            if (mhh.progressDialog.isShowing()) {
            	mhh.progressDialog.dismiss();
            }
            
            String result = msg.getData().getString("data");
            // The codes are compared as strings. A missing "data" entry gives null and matches no
            // branch, so only the dialog is dismissed.
            if ("-1".equals(result)) {
                AppUtils.showToast(
                		mhh.context, 
                		LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex],
                        0
                );
            }
            
            if ("0".equals(result)) {
                AppUtils.showToast(
                		mhh.context,
                		LocalizedStrings.failedMessages[BkavApplication.languageIndex], 
                        1
                );
            }
            
            if ("1".equals(result)) {
                mhh.statusView.setText(mhh.phoneNumber);
                mhh.prefsEditor.putString("Have2PhoneNumber", mhh.phoneNumber);
                mhh.prefsEditor.commit();
                // Other components learn the new number through this broadcast, with the number
                // carried in the "bms_number" extra.
                Intent broadcastIntent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                broadcastIntent.putExtra("bms_number", mhh.phoneNumber);
                mhh.context.sendBroadcast(broadcastIntent);
                AppUtils.showToast(
                		mhh.context,
                		LocalizedStrings.trustedPhoneChangedMessages[BkavApplication.languageIndex], 
                        0
                );
            }
            
            if ("2".equals(result)) {
            	mhh.hintView.setText(mhh.phoneNumber);
            	// The value stored as the email is the helper's phoneNumber field.
            	mhh.prefsEditor.putString("BMISEmail", mhh.phoneNumber);
            	mhh.prefsEditor.commit();
                AppUtils.showToast(
                		mhh.context,
                		LocalizedStrings.emailChangedMessages[BkavApplication.languageIndex], 
                        0
                );
            }
            
            if ("3".equals(result)) {
                // Only now does the new hash replace "MD5Pass", so a failed change keeps the old
                // hash for later requests.
                mhh.prefsEditor.putString("MD5Pass", mhh.passwordHash);
                mhh.prefsEditor.commit();
                AppUtils.showToast(
                		mhh.context, 
                		LocalizedStrings.passwordChangedMessages[BkavApplication.languageIndex],
                        0
                );
            }
        } //if (mhh != null)
    } //handleMessage
}
