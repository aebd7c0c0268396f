/*
 * Registers an account on a background thread using the values collected in Account's static
 * fields. It first stores hashes of both password entries in preferences. It then form-encodes
 * eleven fields and picks the endpoint from preferences: "FPT_Version" first, then location 3,
 * then "verifyNumberFailure", and otherwise the main URL with a fallback. The server's "result"
 * value is sent to accountHelper unchanged. A missing reply, a reply without a result, or a
 * checked exception is reported as "-1", and the last case also clears "MD5Pass".
 */
package app.account;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.ServerConfig;

import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class RegisterThread extends Thread {

    final Account account;

    RegisterThread(Account account) {
        super();
        this.account = account;
    }

    /**
     * Parses "key:value" lines of a server response.
     */
    private static List parseKeyValues(String data) {
        // Lines that don't split on ':' into exactly two tokens are skipped. For example,
        // "result:1" becomes the pair ("result", "1").
        List keyValues = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(data, "\n");
        while (tokenizer.hasMoreElements()) {
            String temp = tokenizer.nextToken();
            StringTokenizer st2 = new StringTokenizer(temp, ":");
            NameValuePair nameValuePair;
            if (st2.countTokens() != 2) {
                nameValuePair = null;
            } else {
                String name = st2.nextToken();
                String value = st2.nextToken();
                nameValuePair = new NameValuePair(name, value);
            }
            if (nameValuePair != null) {
                keyValues.add(nameValuePair);
            }
        }

        return keyValues;
    }

    @Override
    public final void run() {
        try {
        	// Encode and save password
        	String password = AppUtils.hashPassword(Account.password);
        	String passwordAgain = AppUtils.hashPassword(Account.rePassword);
        	account.prefsEditor.putString("REG_AGAIN_PASSWORD", password);
        	account.prefsEditor.putString("REG_AGAIN_REPASSWORD", passwordAgain);
        	// Committed before the network call, so the hashes are stored even when registration
        	// then fails.
        	account.prefsEditor.commit();
        	
            String postBody = "";
            String loginResult;
            String registerURL = "";

            try { // Encode local data
                String s_signup = "username=" + URLEncoder.encode(Account.username, "utf-8");
                String s_name = "&customer_name=" + URLEncoder.encode(Account.customerName, "utf-8");
                // String.valueOf turns a null email into the text "null" instead of failing the
                // encode.
                String s_email = "&email=" + URLEncoder.encode(String.valueOf(Account.email), "utf-8");
                String s_password = "&password=" + URLEncoder.encode(password, "utf-8");
                String s_repassword = "&repassword=" + URLEncoder.encode(passwordAgain, "utf-8");
                String s_phone = "&emei=" + URLEncoder.encode(Account.contactPhone, "utf-8");
                String s_phone2 = "&phone=" + URLEncoder.encode(Account.pendingValue, "utf-8");
                String deviceId = ((TelephonyManager) account.getSystemService("phone")).getDeviceId();
                // A null device ID is sent as an empty value, so the field is always present.
                String s_imei = "&deviceImei=" + URLEncoder.encode(deviceId == null ? "" : deviceId, "utf-8");
                String s_sn = "&keysetup=" + URLEncoder.encode(Account.prefs.getString("keysetup", ""), "utf-8");
                String s_model = "&model=" + URLEncoder.encode( Build.MODEL, "utf-8");// device model name
                String s_phone_sim_number = "&number_sim=" + URLEncoder.encode(Account.prefs.getString("PHONE_FROM_SIM", ""), "utf-8");

                // Concatenated in a fixed order; each segment after the first carries its own
                // leading "&".
                postBody = s_signup + s_name + s_email + s_password + s_repassword + s_phone + s_phone2 + s_imei + s_sn + s_model + s_phone_sim_number;
            } catch(UnsupportedEncodingException e) {
                // Only logged. postBody then keeps its initial empty value, and the request is
                // still posted.
                AppUtils.log(e.getLocalizedMessage());
            }

            // The branches are tried in order, so the "FPT_Version" flag wins over the location
            // and the verify-failure setting.
            if (Account.prefs.getBoolean("FPT_Version", false)) {
            	if (ServerConfig.fptRegisterUrl == null) {
                    ServerConfig.fptRegisterUrl = KeyProvider.getKey("");
                }
                registerURL = ServerConfig.fptRegisterUrl;
                loginResult = AppUtils.postRequest(registerURL, postBody);
                
            } else if (0x03 == Account.prefs.getInt("Account's Location", 0)) {
            	if (ServerConfig.location3RegisterUrl == null) {
                    ServerConfig.location3RegisterUrl = KeyProvider.getKey("");
                }                
                registerURL = ServerConfig.location3RegisterUrl;
                loginResult = AppUtils.postRequest(registerURL, postBody);
            	
            } else { // other location
                if (Account.prefs.getBoolean("verifyNumberFailure", false)) {
                	if (ServerConfig.verifyFailureRegisterUrl == null) {
                        ServerConfig.verifyFailureRegisterUrl = KeyProvider.getKey("");
                    }                    
                    registerURL = ServerConfig.verifyFailureRegisterUrl;
                    loginResult = AppUtils.postRequest(registerURL, postBody);          
                    
                } else {
                	if (ServerConfig.registerUrl == null) {
                        ServerConfig.registerUrl = KeyProvider.getKey("");
                    }            	
                    registerURL = ServerConfig.registerUrl;
                    loginResult = AppUtils.postRequest(registerURL, postBody);    
                    
            		// fall back to the second register URL
                    if (loginResult == null) {
                    	if (ServerConfig.fallbackRegisterUrl == null) {
                            ServerConfig.fallbackRegisterUrl = KeyProvider.getKey("");
                        }                    
                    	registerURL = ServerConfig.fallbackRegisterUrl;
                    	loginResult = AppUtils.postRequest(registerURL, postBody);
                    }
                }
            }            
            
            Message msg = new Message();
            Bundle data = new Bundle();
            // decode result
            if (loginResult != null) {
                List keyValueList = parseKeyValues(loginResult);
                boolean flag2 = false;
                // Every "result" pair triggers a send.
                for (int i = 0; i < keyValueList.size(); i++) {
                	NameValuePair nameValuePair = (NameValuePair) keyValueList.get(i);
                    if ("result".equalsIgnoreCase(nameValuePair.key)) {
                    	flag2 = true;
                        
                        data.putString("data", nameValuePair.value);
                        msg.setData(data);
                        account.accountHelper.sendMessage(msg);
                    }
                }

                // no result field in response
                if (!flag2) {
                    data.putString("data" , "-1");
                    msg.setData(data);
                    account.accountHelper.sendMessage(msg);
                }
                
            } else { // bad network or server down
            	// clear saved password
            	account.prefsEditor.putString("MD5Pass", "");
            	account.prefsEditor.commit();
            	
                data.putString("data" , "-1");//No network or server down
                msg.setData(data);
                account.accountHelper.sendMessage(msg);
            }
            
        } // try
        
        catch (RuntimeException e) {
            // Unchecked exceptions are rethrown instead of being reported. Only checked exceptions
            // reach the handler below.
            throw e;
        }
        
        catch (Exception e) {
        	// clear saved password
        	account.prefsEditor.putString("MD5Pass", "");
        	account.prefsEditor.commit();
        	
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("data" , "-1");
            msg.setData(data);
            account.accountHelper.sendMessage(msg);
        }
    }
}
