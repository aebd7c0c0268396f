/*
 * Background thread that posts the stored username, the stored hashed password and a new password
 * to the change-password URL, then reports the outcome to the owner's handler. Data goes from
 * owner.preferences into a form-encoded body, through AppUtils.postRequest and parseResponse, and
 * ends as a string under "data". The code is "4" when result is 1, "0" for any other result, and
 * "-1" when the reply is empty or has no result line.
 */
package app.setup;

import android.os.Bundle;
import android.os.Message;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class ChangePasswordThread extends Thread {
    
    final AntiTheftSetup owner;
    private final String newPassword;
    
    /**
     * CPassword is sent exactly as given; GeneratePasswordListener passes a value that is already
     * hashed.
     */
    ChangePasswordThread(AntiTheftSetup setup, String CPassword) {
        owner = setup;
        newPassword = CPassword;
    }
    
    /**
     * Same key:value splitting as AntiTheftSetup.parseResponse: only lines with exactly two
     * colon-separated pieces survive.
     */
    private static List parseResponse(String response) {
        List list = new ArrayList();
        
        //Devide the response into line
        StringTokenizer tokenizerForLine = new StringTokenizer(response, "\n");
        while (tokenizerForLine.hasMoreElements()) {
            //Get the element
            String element = tokenizerForLine.nextToken();
            NameValuePair nvp = null;
            //Now divide each line into two by ":"
            StringTokenizer tokenizerForEachLine = new StringTokenizer(element, ":");
            if (tokenizerForEachLine.countTokens() != 2) {
                //Something wrong
            }
            else {
                nvp = new NameValuePair(tokenizerForEachLine.nextToken(), tokenizerForEachLine.nextToken());
            }
            //If nvp is not null then add it
            if (nvp != null) {
                list.add(nvp);
            }
        }
        
        return list;
    }
    
    @Override
    public final void run() {
        try {
            String data = "";
            
            // If UTF-8 encoding fails, the body becomes empty and the request is still posted.
            try {
                data = "username=" + URLEncoder.encode(owner.preferences.getString("HavePhoneNumber", ""), "utf-8");
                data += "&password=" + URLEncoder.encode(owner.preferences.getString("MD5Pass", ""), "utf-8");
                data += "&newpassword=" + URLEncoder.encode(this.newPassword, "utf-8");
            } catch(UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
                data = "";
            }
            
            // The static URL is resolved once and reused by later runs.
            if (ServerConfig.changePasswordUrl == null) {
                ServerConfig.changePasswordUrl = KeyProvider.getServerUrl("");
            }
            
            String response = AppUtils.postRequest(ServerConfig.changePasswordUrl, data);
            
            if (response != null && response.length() != 0) {
                List list = parseResponse(response);
                
                // A reply that has text but no well-formed lines counts as a failure.
                if (list.isEmpty()) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putCharSequence("data", "-1");
                    msg.setData(b);
                    
                    owner.handler.sendMessage(msg);
                    return;
                }
                NameValuePair nvp;
                boolean found = false;
                
                // Every result line posts its own message, so a reply with two result lines posts
                // two codes. For example, result:1 gives "4" and result:0 gives "0".
                for (int i = 0; i < list.size(); i++) {
                    nvp = (NameValuePair) list.get(i);
                    if ("result".equalsIgnoreCase(nvp.key)) {
                        found = true;
                        Message msg = new Message();
                        Bundle b = new Bundle();
                        if (nvp.value.equals("1")) {
                            b.putCharSequence("data", "4");
                        } else {
                            b.putCharSequence("data", "0");
                        }
                        msg.setData(b);
                        owner.handler.sendMessage(msg);
                    }
                }
                
                if (!found) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putCharSequence("data", "-1");
                    msg.setData(b);
                    
                    owner.handler.sendMessage(msg);
                }
                return;
            }
            
            // Reached when the reply is null or empty.
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putCharSequence("data", "-1");
            msg.setData(b);
            
            owner.handler.sendMessage(msg);
            
        } catch(IllegalStateException e) {
            e.printStackTrace();
        }
    }
    
}
