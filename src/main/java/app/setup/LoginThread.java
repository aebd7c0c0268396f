/*
 * Background login that sends the username, a hash of the account id and the device IMEI as a form
 * POST. It stores the email and second number from the reply in preferences and posts outcome
 * codes to the owner's handler. The code is "-1" for a non-200 status, an empty or unparsable
 * reply, no recognized key, or an I/O failure. It is "wrong_pass" when a result line is not 1, and
 * "5" when a recognized key was found with no failing result. A result:1 line also posts "1"
 * before that final "5". owner.editor and owner.username must be set before start.
 */
package app.setup;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.account.Account;
import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class LoginThread extends Thread {
    
    final AntiTheftSetup owner;
    
    public LoginThread(AntiTheftSetup setup) {
        owner = setup;
    }
    
    /**
     * Same parsing as AntiTheftSetup.parseResponse; lines without exactly two colon-separated
     * pieces are dropped.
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
            } else {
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
        DefaultHttpClient httpClient = null;
        CookieStore cookieStore = null;
        HttpContext httpContext = null;
        try {
            httpClient = new DefaultHttpClient();
            cookieStore = new BasicCookieStore();
            httpContext = new BasicHttpContext();
            // The cookie store is attached through the context, so cookies received during execute
            // are kept in this request's context.
            httpContext.setAttribute("http.cookie-store", cookieStore);
            
            //Create the password using account id
            String password = AppUtils.hashPassword(owner.accountId);
            
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("username", owner.username));
            nameValuePairs.add(new BasicNameValuePair("password", password));
            
            //IMEI
            TelephonyManager telephonyManager = (TelephonyManager) owner.context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            nameValuePairs.add(new BasicNameValuePair("imei", imei));
            
            // The login URL is resolved once and cached in the static field.
            if (ServerConfig.loginUrl == null) {
                ServerConfig.loginUrl = KeyProvider.getServerUrl("");
            }
            HttpPost httpPost = new HttpPost(ServerConfig.loginUrl);
            UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
            httpPost.setEntity(urlEncodedFormEntity);
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            
            try {
                HttpResponse httpResponse = httpClient.execute(httpPost, httpContext);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                // Any status other than 200 ends the attempt with "-1" before the body is read.
                if (statusCode != 200) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putCharSequence("data", "-1");
                    msg.setData(b);
                    
                    owner.handler.sendMessage(msg);
                    return;
                }
                
                //Get response entity
                HttpEntity entity = httpResponse.getEntity();
                
                //Now create a stream to read from
                InputStream is = entity.getContent();
                String response = AppUtils.readStream(is);
                List list = parseResponse(response);
                
                // A body with no well-formed key:value line is treated like a failed request.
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
                boolean wrongPass = false;
                // Each line is checked against all three keys. email and emei only set found and
                // store data; result sets found only when its value is 1.
                for (int i = 0; i < list.size(); i++) {
                    nvp = (NameValuePair) list.get(i);
                    if ("email".equalsIgnoreCase(nvp.key)) {
                        found = true;
                        if (nvp.value != null) {
                            owner.editor.putString("BMISEmail", nvp.value);
                            owner.editor.commit();
                        }
                    }
                    if ("emei".equalsIgnoreCase(nvp.key)) {
                        found = true;
                        String emeiNumber = nvp.value;
                        // Stored only for a non-empty value. The username is written only when it
                        // is non-empty, and Account.prefilledValue is set to the account id at the
                        // same time.
                        if (emeiNumber != null && emeiNumber.length() > 0) {
                            if (owner.username.length() != 0) {
                                owner.editor.putString("HavePhoneNumber", owner.username);
                            }
                            Account.prefilledValue = owner.accountId;
                            owner.editor.putString("Have2PhoneNumber", emeiNumber);
                            owner.editor.commit();
                        }
                    }
                    if ("result".equalsIgnoreCase(nvp.key)) {
                        // Example: result:1 posts "1" here, and because found is now true and
                        // wrongPass false, the code after the loop posts "5" as well.
                        if (nvp.value.equals("1")) {
                            found = true;
                            
                            Message msg = new Message();
                            Bundle b = new Bundle();
                            b.putCharSequence("data", nvp.value);
                            msg.setData(b);
                            
                            owner.handler.sendMessage(msg);
                        } else {
                            // A non-1 result does not clear found as set by other keys, but
                            // wrongPass alone decides the outcome below.
                            wrongPass = true;
                        }
                    }
                }
                
                // wrongPass wins over found. A reply of email:x plus result:0 posts "wrong_pass",
                // email:x alone posts "5", and a reply with only unknown keys posts "-1".
                if (!found || wrongPass) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    if (wrongPass) {
                        b.putCharSequence("data", "wrong_pass");
                    } else {
                        b.putCharSequence("data", "-1");
                    }
                    msg.setData(b);
                    
                    owner.handler.sendMessage(msg);
                    return;
                } else {
                    
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putCharSequence("data", "5");
                    msg.setData(b);
                    
                    owner.handler.sendMessage(msg);
                    return;
                }
                
            } catch (IOException e) {
                // Network failures from execute or from reading the body post "-1".
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putCharSequence("data", "-1");
                msg.setData(b);
                
                owner.handler.sendMessage(msg);
                e.printStackTrace();
            }
            
        } catch (UnsupportedEncodingException e) {
            // These two exceptions are only printed, and no message reaches the handler.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        
    }
    
}
