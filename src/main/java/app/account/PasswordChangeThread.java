/*
 * Background thread that sends the stored username and password value, together with a new
 * password, to the change password endpoint and reports the outcome to the activity's handler. The
 * reply is split into lines of the form key:value. A result of "1" becomes code "4" when
 * passwordChangeDone is set and "7" otherwise. Any other result becomes "0", and a missing reply
 * or missing result line becomes "-1". An exception is only printed, so the handler may receive
 * nothing.
 */
package app.account;

import android.os.Bundle;
import android.os.Message;

import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class PasswordChangeThread extends Thread {
	final ChangePassActivity changePassActivity;
	private final String newPassword;
	
	PasswordChangeThread(ChangePassActivity activity, String newpassword) {
		changePassActivity = activity;
		newPassword = newpassword;
	}

	/**
	 * Only lines that split on ':' into exactly two tokens become pairs: "result:1" gives (result,
	 * 1), while "a:b:c" is dropped. StringTokenizer merges adjacent delimiters, so "result::1"
	 * still gives (result, 1), and empty lines produce no token.
	 */
	private static List parseResponse(String response) {
        List list = new ArrayList();
        for (StringTokenizer lineTokenizer = new StringTokenizer(response, "\n"); lineTokenizer.hasMoreElements();) {
            String line = lineTokenizer.nextToken();
            StringTokenizer fieldTokenizer = new StringTokenizer(line, ":");
            NameValuePair pair = null;
            if (fieldTokenizer.countTokens() != 2)
                pair = null;
            else
                pair = new NameValuePair(fieldTokenizer.nextToken(), fieldTokenizer.nextToken());
            if (pair != null)
                list.add(pair);
        }

        return list;
    }
	
	@Override
	public final void run() {
		try{
	        String url = "";
	        try{
	        	url = "username=" + URLEncoder.encode(changePassActivity.prefs.getString("HavePhoneNumber", ""), "utf-8") +
					  "&password=" + URLEncoder.encode(changePassActivity.prefs.getString("MD5Pass", ""), "utf-8") +
					  "&newpassword=" + URLEncoder.encode(newPassword, "utf-8");	
	        }
	        catch(UnsupportedEncodingException ex){
	        	AppUtils.log(ex.getLocalizedMessage());
	        }

	        if (ServerConfig.changePasswordUrl == null)
	            ServerConfig.changePasswordUrl = KeyProvider.resolve("");
	        String response = AppUtils.postRequest(ServerConfig.changePasswordUrl, url);

	        // A null response is reported as "-1"; an empty string instead parses to no pairs and
	        // reaches the same code further down.
	        if (response == null){
				Message msg = new Message();
	    		Bundle bundle = new Bundle();
	    		bundle.putCharSequence("data", "-1");
	    		msg.setData(bundle);
				changePassActivity.changePassHelper.sendMessage(msg);
			}
	        else{
	            List list = parseResponse(response);
	            if (!list.isEmpty()) {
	                boolean resultFound = false;
	                for (int i = 0; i < list.size(); i++) {
	                    NameValuePair pair = (NameValuePair) list.get(i);
	                    // Each result line posts its own message, so a reply with two result lines
	                    // sends two codes.
	                    if ("result".equalsIgnoreCase(pair.key)) {
	                        resultFound = true;
	                        Message msg = new Message();
	                		Bundle bundle = new Bundle();
	                
	                        String resultValue = pair.value;
	                        // The unbraced if/else nest binds the inner else to
	                        // passwordChangeDone, so only a value other than "1" gives "0".
	                        if (resultValue.equals("1"))
	                        	if(changePassActivity.passwordChangeDone)
	                        		bundle.putCharSequence("data", "4");
	                        	else
	                        		bundle.putCharSequence("data", "7");
	                        else
	                        	bundle.putCharSequence("data", "0");
	                		msg.setData(bundle);
	        				changePassActivity.changePassHelper.sendMessage(msg);
	                    }
	                }

	                // Pairs were found but none was named result, which is reported the same way
	                // as a failed connection.
	                if (!resultFound){
						Message msg = new Message();
	            		Bundle bundle = new Bundle();
	            		bundle.putCharSequence("data", "-1");
	            		msg.setData(bundle);
	    				changePassActivity.changePassHelper.sendMessage(msg);
					}
	            } 
	            else{
	            	Message msg = new Message();
	        		Bundle bundle = new Bundle();
	        		bundle.putCharSequence("data", "-1");
	        		msg.setData(bundle);
	    			changePassActivity.changePassHelper.sendMessage(msg);
				}
	        }
	      }catch(Exception exception){
	    	 // Anything thrown by the request or the sends ends up here; the stack trace is
	    	 // printed and the thread ends.
	    	 exception.printStackTrace();
	      }
	}
}
