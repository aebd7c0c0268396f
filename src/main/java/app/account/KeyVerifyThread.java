/*
 * Checks an activation key on a background thread. It posts the stored phone number, the device ID
 * and the key as a UTF-8 form to the key-verify URL. If that attempt fails or the status is not
 * 200, it retries once at a fallback URL. For a 200 reply it parses the "key:value" lines: each
 * "result" value is forwarded unchanged to the Account's accountHelper handler, and an "active"
 * line sets or clears the "active" preference. A non-200 final status, or a reply with no
 * parseable lines, is reported as "-1".
 */
package app.account;

import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.BkavApplication;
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
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class KeyVerifyThread extends Thread {

    /**
     * Gives access to the Account activity, which holds the context, the preferences editor and
     * the handler used for replies.
     */
    final SubmitClick submitter;
    private final String activationKey;

    KeyVerifyThread(SubmitClick submitter, String key) {
        super();
        this.submitter = submitter;
        activationKey = key;
    }

    /**
     * Parses "key:value" lines of a server response.
     */
    private static List parseKeyValues(String keys) {
        // Keeps only lines that split on ':' into exactly two non-empty parts. For example,
        // "active:1" is kept, while "a:b:c" and lines without a colon are dropped.
        List result = new ArrayList();
        StringTokenizer tokenizerOuter = new StringTokenizer(keys, "\n");
        while (tokenizerOuter.hasMoreElements()) {
            String keyValue = tokenizerOuter.nextToken();
            StringTokenizer tokenizerInner = new StringTokenizer(keyValue, ":");
            NameValuePair nameValuePair;
            if (tokenizerInner.countTokens() != 2) {
                nameValuePair = null;
            } else {
                String key = tokenizerInner.nextToken();
                String value = tokenizerInner.nextToken();
                nameValuePair = new NameValuePair(key, value);
            }
            if (nameValuePair != null) {
                result.add(nameValuePair);
            }
        }

        return result;
    }

    @Override
    public final void run() {
        BasicCookieStore cookieStore;
        HttpContext httpContext;
        String nimeNumber;
        List nameValuePairList;
        HttpPost httpPost;
        DefaultHttpClient httpClient;
        HttpResponse httpResponse;

        try {
            // BasicCookieStore and HttpContext
            cookieStore = new BasicCookieStore();
            httpContext = new BasicHttpContext();
            // Both requests share this context and its cookie store, so cookies set by the first
            // URL are sent to the fallback URL.
            httpContext.setAttribute("http.cookie-store", cookieStore);
            
            // get IMEI number
            nimeNumber = ((TelephonyManager) submitter.account.getApplicationContext().getSystemService("phone")).getDeviceId();
            
            // send IMEI number to server for verifying the license key
            nameValuePairList = new ArrayList();
            // Requires a stored phone number; SubmitClick only starts this thread after checking
            // that this preference is not empty.
            nameValuePairList.add(new BasicNameValuePair("username", Account.prefs.getString("HavePhoneNumber", "")));
            nameValuePairList.add(new BasicNameValuePair("imei", nimeNumber));
            nameValuePairList.add(new BasicNameValuePair("key", activationKey));
            
            // send the request
            if (ServerConfig.keyVerifyUrl == null) {
            	// Resolved once and cached in a static field shared by every later verification.
            	ServerConfig.keyVerifyUrl = KeyProvider.getKey("");
            }
            
            httpPost = new HttpPost(ServerConfig.keyVerifyUrl);
            // The form entity already encodes every pair as UTF-8.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList, "UTF-8"));
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            
            httpClient = new DefaultHttpClient();
            httpResponse = null;
            int code;
            // Any exception from the first attempt is swallowed on purpose, so a network error
            // leaves httpResponse null and code 0. That status then triggers the fallback request.
            try { // keyVerifyUrl
                httpResponse = httpClient.execute(httpPost, httpContext);
            } catch (Exception ex) {        	
            	
            }
            if (httpResponse != null) code = httpResponse.getStatusLine().getStatusCode();
            else code = 0;
            // For example, a 404 from the first URL, or a failed connection (code 0), both lead to
            // the fallback.
            if (code != HttpStatus.SC_OK) { //fallbackKeyVerifyUrl
            	if (ServerConfig.fallbackKeyVerifyUrl == null) {
                	ServerConfig.fallbackKeyVerifyUrl = KeyProvider.getKey("");
                }
            	
                httpPost = new HttpPost(ServerConfig.fallbackKeyVerifyUrl);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList, "UTF-8"));
                httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

                // The first client is reused here. An exception from this second attempt is not
                // caught locally and goes to the catch blocks below, where no message is sent.
                httpResponse = httpClient.execute(httpPost, httpContext);
                code = httpResponse.getStatusLine().getStatusCode();
            }
           
            // Only the fallback's status is checked here, so a non-200 from it is reported as
            // "-1".
            if (code != HttpStatus.SC_OK) {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data" , "-1" );//No network or server down
                msg.setData(data);
                submitter.account.accountHelper.sendMessage(msg);
            }
            
            else {
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream inputStream = httpEntity.getContent();
                // The whole body is read before parsing. The handler receives the server's result
                // string as-is, without mapping it to local codes.
                String resultContent = AppUtils.readStream(inputStream);
                List nameValuePairList2 = parseKeyValues(resultContent);
                if (!nameValuePairList2.isEmpty())
                {
                    for (int i = 0; i < nameValuePairList2.size(); i++) {
                        NameValuePair nameValuePair = (NameValuePair) nameValuePairList2.get(i);
                        // Pairs are handled in reply order. A "result" line before the "active"
                        // line is therefore sent before the preference is committed.
                        if ("result".equalsIgnoreCase(nameValuePair.key)) {
                        	// get result
                        	String result = nameValuePair.value;

                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putCharSequence("data" , result);
                            msg.setData(data);
                            submitter.account.accountHelper.sendMessage(msg);
                            
                        } else if ("active".equalsIgnoreCase(nameValuePair.key)) {
                            // Only an exact "1" activates the license. Any other value, such as
                            // "0" or "yes", stores false.
                            if (nameValuePair.value.equals("1")) {
                            	submitter.account.prefsEditor.putBoolean("active", true);
                            	submitter.account.prefsEditor.commit();
                                // Uses the application context, so the activation hook does not
                                // depend on the Account activity still being alive.
                                AppUtils.onLicenseActivated(BkavApplication.getStaticContext());
                            } 

                            else {
                            	submitter.account.prefsEditor.putBoolean("active", false);
                            	submitter.account.prefsEditor.commit();
                            }

                        }
                    }

                } 
                
                else { //(!nameValuePairList2.isEmpty())
                    // If the reply has pairs but none keyed "result", no message is sent at all.
                    // This branch covers only replies with no parseable pair.
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putCharSequence("data" , "-1" );
                    msg.setData(data);
                    submitter.account.accountHelper.sendMessage(msg);
                }
                
            } //else
            
        } //try 
        
        catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch(ClientProtocolException e) {
            e.printStackTrace();
        } catch(IllegalStateException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } 
        
        catch(Exception e){
            // Every exception, including those from the fallback request and from reading the
            // reply, is only printed, and no message is sent.
            e.printStackTrace();
        }
    }
}
