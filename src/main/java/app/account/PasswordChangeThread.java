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
	
	PasswordChangeThread(ChangePassActivity changepassactivity, String newpassword) {
		changePassActivity = changepassactivity;
		newPassword = newpassword;
	}

	private static List parseResponse(String s) {
        List list = new ArrayList();
        for (StringTokenizer stringtokenizer = new StringTokenizer(s, "\n"); stringtokenizer.hasMoreElements();) {
            String s1 = stringtokenizer.nextToken();
            StringTokenizer stringtokenizer1 = new StringTokenizer(s1, ":");
            NameValuePair pair = null;
            if (stringtokenizer1.countTokens() != 2)
                pair = null;
            else
                pair = new NameValuePair(stringtokenizer1.nextToken(), stringtokenizer1.nextToken());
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
	        String s = AppUtils.postRequest(ServerConfig.changePasswordUrl, url);

	        if (s == null){
				Message msg = new Message();
	    		Bundle bundle = new Bundle();
	    		bundle.putCharSequence("data", "-1");
	    		msg.setData(bundle);
				changePassActivity.changePassHelper.sendMessage(msg);
			}
	        else{
	            List list = parseResponse(s);
	            if (!list.isEmpty()) {
	                boolean flag = false;
	                for (int i = 0; i < list.size(); i++) {
	                    NameValuePair pair = (NameValuePair) list.get(i);
	                    if ("result".equalsIgnoreCase(pair.key)) {
	                        flag = true;
	                        Message msg = new Message();
	                		Bundle bundle = new Bundle();
	                
	                        String s1 = pair.value;
	                        if (s1.equals("1"))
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

	                if (!flag){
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
	    	 exception.printStackTrace();
	      }
	}
}
