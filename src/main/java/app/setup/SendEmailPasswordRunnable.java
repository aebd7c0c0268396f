/*
 * Runnable that posts the stored username, the stored hashed password, the owner's plain
 * newPassword and the stored email to the send-email URL. It reports "7" to the owner's handler
 * for each result line equal to 1. It reports "0" for an empty, unparsable or failing reply.
 * owner.newPassword should hold the generated password before run.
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
import java.util.List;

final class SendEmailPasswordRunnable implements Runnable {
    
    final AntiTheftSetup owner;
    
    SendEmailPasswordRunnable(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void run() {
        String data = "";
        
        // If encoding fails, the body is left empty and is still posted.
        try {
            data = "username=" + URLEncoder.encode(owner.preferences.getString("HavePhoneNumber", ""), "utf-8");
            data += "&password=" + URLEncoder.encode(owner.preferences.getString("MD5Pass", ""), "utf-8");
            data += "&new_password=" + URLEncoder.encode(owner.newPassword, "utf-8");
            data += "&email=" + URLEncoder.encode(owner.preferences.getString("BMISEmail", ""), "utf-8");
        } catch(UnsupportedEncodingException e) {
            AppUtils.log(e.getLocalizedMessage());
            data = "";
        }
        
        if (ServerConfig.sendEmailUrl == null) {
            ServerConfig.sendEmailUrl = KeyProvider.getServerUrl("");
        }
        
        String response = AppUtils.postRequest(ServerConfig.sendEmailUrl, data);
        
        boolean success;
        if (response != null && response.length() != 0) {
            List list = AntiTheftSetup.parseResponse(response);
            
            // An unparsable reply posts "0" here. With an empty list the loop below does nothing
            // and success stays true, so no second "0" follows.
            if (list.isEmpty()) {
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putCharSequence("data", "0");
                msg.setData(b);
                
                owner.handler.sendMessage(msg);
            }
            
            NameValuePair nvp;
            success = true;
            
            // A reply with no result line sets no flag and posts nothing at all.
            for (int i = 0; i < list.size(); i++) {
                nvp = (NameValuePair) list.get(i);
                if ("result".equalsIgnoreCase(nvp.key)) {
                    if (nvp.value.equals("1")) {
                        Message msg = new Message();
                        Bundle b = new Bundle();
                        b.putCharSequence("data", "7");
                        msg.setData(b);
                        owner.handler.sendMessage(msg);
                    } else {
                        success = false;
                    }
                }
            }
        } else {
            success = false;
        }
        
        // Covers a null or empty reply and any result other than 1. For example, result:0 posts a
        // single "0", while result:1 followed by result:0 posts "7" and then "0".
        if (!success) {
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putCharSequence("data", "0");
            msg.setData(b);
            
            owner.handler.sendMessage(msg);
        }
    }
    
}
