/*
 * Changes the account password on a background thread and reports the outcome to the owner's
 * handler. The thread reads the stored phone number and password hash from the owner's preferences
 * and posts them, with the new password, to the change-password URL. It parses the reply's
 * "key:value" lines, and each "result" line becomes one Message whose "data" is "3" for a result
 * of 1 and "0" otherwise. It sends "-1" when there is no reply or no result line. Code "3" is the
 * one ResultHandler treats as a successful password change.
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

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

// Sends a password change request and reports the outcome to the owner's handler
final class ChangePasswordThread extends Thread {
	
	// new password variable
    private final String newPassword;
    
    /**
     * Supplies the preferences read in run and the listener handler that receives every outcome
     * message.
     */
    final AccountDialogHelper owner;

    /**
     * Only stores its arguments; the request is made later, when start() runs run() on the new
     * thread.
     */
    ChangePasswordThread(AccountDialogHelper mhh, String newPassword) {
        super();
        this.owner = mhh;
        this.newPassword = newPassword;
    }

    /**
     * parse "key:value" lines in response
     */
    private static List parseKeyValues(String key) {
        // Splits the reply into lines and keeps only the lines that split into exactly two parts
        // on ':'; the caller then searches the kept pairs by key.
        List result = new ArrayList();
        StringTokenizer tknKeySet = new StringTokenizer(key, "\n");
        while (tknKeySet.hasMoreElements()) {
            String key2 = tknKeySet.nextToken();
            StringTokenizer tknKeyValue = new StringTokenizer(key2, ":");
            NameValuePair nameValuePair;
            // StringTokenizer merges adjacent delimiters, so "result:1" and "result::1" both give
            // two tokens and are kept. "a:b:c" gives three tokens and "done" gives one, so both
            // are dropped without an error.
            if (tknKeyValue.countTokens() != 2) {
                nameValuePair = null;
            } else {
                String key3 = tknKeyValue.nextToken();
                String value = tknKeyValue.nextToken();
                nameValuePair = new NameValuePair(key3, value);
            }
            if (nameValuePair != null) {
                result.add(nameValuePair);
            }
        }

        return result;
    }

    @Override
    public final void run() {
        int result = 0;
        BasicCookieStore cookieStore;
        HttpContext httpContext;
        List nameValuePairList;
        String postBody;
        try {
            cookieStore = new BasicCookieStore();
            httpContext = new BasicHttpContext();
            httpContext.setAttribute("http.cookie-store", cookieStore);
            nameValuePairList = new ArrayList();
            nameValuePairList.add(new BasicNameValuePair("username", owner.prefs.getString("HavePhoneNumber", "")));
            nameValuePairList.add(new BasicNameValuePair("password", owner.prefs.getString("MD5Pass", "")));
            nameValuePairList.add(new BasicNameValuePair("newpassword", newPassword));
            try {
                // The form body is built by hand. Each value is form-encoded as UTF-8, so "a b"
                // becomes "a+b" and "&" becomes "%26", and the separators cannot be confused with
                // the data.
                String postAttrUsername = "username=" + URLEncoder.encode(owner.prefs.getString("HavePhoneNumber", ""), "utf-8");
                String postAttrPassword = "&password=" + URLEncoder.encode(owner.prefs.getString("MD5Pass", ""), "utf-8");
                String postAttrNewPassword = "&newpassword=" + URLEncoder.encode(newPassword, "utf-8");
                postBody = postAttrUsername + postAttrPassword + postAttrNewPassword;
            } catch (UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
                // UTF-8 is a charset every Java platform must support, so this branch is rarely
                // reached. If it is, the request is still posted with an empty body.
                postBody = "";
            }
            String serverUrl;
            
            // The URL is looked up once and cached in a static field, so this thread and every
            // later one reuse the same value.
            if (ServerConfig.changePasswordUrl == null) {
            	 ServerConfig.changePasswordUrl = KeyProvider.getKey("");
            	 serverUrl = ServerConfig.changePasswordUrl;
            }
            else {
            	serverUrl = ServerConfig.changePasswordUrl;
            }
            
            // A null reply is treated as a network or server failure and reported as "-1".
            String response = AppUtils.postRequest(serverUrl, postBody);
            if (response == null) {
            	Message msg = new Message();
            	Bundle data = new Bundle();
            	data.putCharSequence("data", "-1");
            	msg.setData(data);
            	owner.listener.sendMessage(msg);
            } 	
            
            else {
            	List keyValue = parseKeyValues(response);
            	
            	
            	if (!keyValue.isEmpty()) {

                    // Every "result" pair sends its own message, so a reply with two such lines
                    // produces two messages.
                    for (int i = 0; i < keyValue.size(); i++) {
                        NameValuePair nameValuePair = (NameValuePair) keyValue.get(i);
                        if ("result".equalsIgnoreCase(nameValuePair.key)) {
                            result = 1;

                            Message msg = new Message();
                            Bundle data = new Bundle();


                            // Needs an exact "1". "result:1" sends "3", while "result:0" or
                            // "result:2" sends "0".
                            if (nameValuePair.value.equals("1")) {
                                data.putCharSequence("data", "3");
                            } else {
                                data.putCharSequence("data", "0");
                            }
                            msg.setData(data);
                            owner.listener.sendMessage(msg);
                        }
                    }
                    // The reply had well-formed pairs, but none had the key "result".
                    if (result == 0) {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        msg.setData(data);
                        owner.listener.sendMessage(msg);
                    }
                } //if (!keyValue.isEmpty())
                else {
                    // No line of the reply split into exactly two parts.
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putCharSequence("data", "-1");
                    msg.setData(data);
                    owner.listener.sendMessage(msg);
                }
            } //else
            
        } //try
         
        catch (Exception e) {
            // Any failure here is only printed, and no message is sent for it.
            e.printStackTrace();
        }
    }
}
