/*
 * Posts the stored username, stored password value, current reset code and stored email to the
 * reset password endpoint, then turns the reply into a handler message. The reply is split into
 * name/value entries by ChangePassActivity.parseEntries. A result entry of "1" posts code "7", a
 * null, empty or unparsable reply posts "0", and so does a result entry with any other value.
 */
package app.account;

import android.os.Bundle;
import android.os.Message;

import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

final class ChangePasswordRunnable implements Runnable {

	final ChangePassActivity changePassActivity;
	
	ChangePasswordRunnable(ChangePassActivity activity){
		changePassActivity = activity;
	}
	
	@Override
	public final void run() {
        String url = "";
        try{
        	// Each value is URL-encoded so characters such as & or = in a password or email cannot
        	// break the form body; if encoding fails, the body stays empty and the post is still
        	// made.
        	url = "username=" + URLEncoder.encode(changePassActivity.prefs.getString("HavePhoneNumber", ""), "utf-8") +
				  "&password=" + URLEncoder.encode(changePassActivity.prefs.getString("MD5Pass", ""), "utf-8") +
				  "&new_password=" + URLEncoder.encode(changePassActivity.resetCode, "utf-8") +
				  "&email=" + URLEncoder.encode(changePassActivity.prefs.getString("BMISEmail", ""), "utf-8");
        }
        catch(UnsupportedEncodingException ex){
        	AppUtils.log(ex.getLocalizedMessage());
        }
        
        boolean result = false;
        
        // The endpoint is resolved once and cached in the static ServerConfig field for later
        // runs.
        if (ServerConfig.resetPasswordUrl == null)
            ServerConfig.resetPasswordUrl = KeyProvider.resolve("");
        String response = AppUtils.postRequest(ServerConfig.resetPasswordUrl, url);
        if(response != null && response.length() != 0){
	        // A null or empty response skips this block and leaves result false, so "0" is sent
	        // below.
	        List list = ChangePassActivity.parseEntries(response);
	        if (!list.isEmpty()) {
	        	// result becomes true once entries exist, and a result entry other than "1" turns
	        	// it back to false; with no result entry at all, no message is sent.
	        	result = true;
	            for (int i = 0; i < list.size(); i++) {
	                NameValuePair pair = (NameValuePair) list.get(i);
	                if ("result".equalsIgnoreCase(pair.key)) {
	                    String resultValue = pair.value;
	                    if (resultValue.equals("1")) {
							Message msg = new Message();
		            		Bundle bundle = new Bundle();
		            		bundle.putCharSequence("data", "7");
		            		msg.setData(bundle);
	        				changePassActivity.changePassHelper.sendMessage(msg);
	                    }
	                    else
	                    	result = false;
	                }
	            }
	        } 
	        else{
				// A response that yields no entries is reported as "0" here, and result is set
				// true so the check below does not send a second message.
				Message msg = new Message();
	    		Bundle bundle = new Bundle();
	    		bundle.putCharSequence("data", "0");
	    		msg.setData(bundle);
				changePassActivity.changePassHelper.sendMessage(msg);
				result = true;
			}
        }
        if(!result){
			Message msg = new Message();
    		Bundle bundle = new Bundle();
    		bundle.putCharSequence("data", "0");
    		msg.setData(bundle);
			changePassActivity.changePassHelper.sendMessage(msg);
		}
	}
}
