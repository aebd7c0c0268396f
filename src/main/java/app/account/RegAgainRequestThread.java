/*
 * Registers the account again on a background thread. It builds a form body from the staged
 * REG_AGAIN_* preferences, the device ID and the model, posts it to one of four addresses, and
 * sends the outcome to the activity's regAgainHelper handler. The address is chosen from
 * preferences in a fixed order, and only the default address has a fallback retry. A missing reply
 * or a checked exception clears the stored MD5Pass and reports "-1"; a reply without a result line
 * also reports "-1" but keeps MD5Pass.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class RegAgainRequestThread extends Thread {
    final RegAgainActivity activity;

    RegAgainRequestThread(RegAgainActivity activity) {
        this.activity = activity;
    }

    // Splits the server response into "key:value" lines
    private static List parseResponse(String response) {
        // Only lines that split on colons into exactly two non-empty tokens are kept; "result:1"
        // gives (result, 1), while "result:" and "a:b:c" are dropped.
        List result = new ArrayList();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        
        NameValuePair pair;
        while (lines.hasMoreElements()) {
            String line = lines.nextToken();
            StringTokenizer entry = new StringTokenizer(line, ":");
            
            if (entry.countTokens() != 2) {
                pair = null;
            } else {
                String key = entry.nextToken();
                String value = entry.nextToken();
                pair = new NameValuePair(key, value);
            }
            
            if (pair != null) {
                result.add(pair);
            }
        }
        return result;
    }
    
    @Override
    public final void run() {
        boolean hasResult = false;
        String post = "";
        String response = null;
        
        try {
            try {
                String username = "username=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_USERNAME", ""), "utf-8");
                String customerName = "&customer_name=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_CUSTOMER_NAME", ""), "utf-8");
                String email = "&email=" + URLEncoder.encode(String.valueOf(activity.prefs.getString("REG_AGAIN_EMAIL", "")), "utf-8");
                String password = "&password=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_PASSWORD", ""), "utf-8");
                String rePassword = "&repassword=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_REPASSWORD", ""), "utf-8");
                String emei = "&emei=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_EMEI", ""), "utf-8");
                String phone = "&phone=" + URLEncoder.encode(activity.prefs.getString("REG_AGAIN_PHONE", ""), "utf-8");
                // getDeviceId may return null, which becomes an empty value below; any exception
                // while reading it or encoding goes to the catch that leaves the body empty.
                String deviceId = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                String deviceImei = "&deviceImei=" + URLEncoder.encode(deviceId == null ? "" : deviceId, "utf-8");
                String keysetup = "&keysetup=" + URLEncoder.encode(activity.prefs.getString("keysetup", ""), "utf-8");
                String model = "&model=" + URLEncoder.encode(Build.MODEL, "utf-8");
                
                // Field order: username, customer_name, email, password, repassword, emei, phone,
                // deviceImei, keysetup, model, each value URL-encoded.
                post = username + customerName + email + password + rePassword + emei + phone + deviceImei + keysetup + model;
            } catch (UnsupportedEncodingException e) {
                post = "";
            } catch (Exception e) {
                // A failure while building the body still sends the request, just with an empty
                // body.
                post = "";
            }
            
            // Priority: FPT_Version first, then "Account's Location" equal to 3, then
            // verifyNumberFailure, else the default address; e.g. with FPT_Version true the
            // location value is never read.
            if (activity.prefs.getBoolean("FPT_Version", false)) {
                // Each address is decoded once and kept in a static ServerConfig field.
                if (ServerConfig.fptRegAgainUrl == null) {
                    ServerConfig.fptRegAgainUrl = bms.privacy.KeyProvider.decode("");
                }
                response = AppUtils.postRequest(ServerConfig.fptRegAgainUrl, post);
            } else if (activity.prefs.getInt("Account's Location", 0) == 3) {
                if (ServerConfig.location3RegAgainUrl == null) {
                    ServerConfig.location3RegAgainUrl = bms.privacy.KeyProvider.decode("");
                }
                response = AppUtils.postRequest(ServerConfig.location3RegAgainUrl, post);
            } else if (activity.prefs.getBoolean("verifyNumberFailure", false)) {
                if (ServerConfig.verifyFailureRegAgainUrl == null) {
                    ServerConfig.verifyFailureRegAgainUrl = bms.privacy.KeyProvider.decode("");
                }
                response = AppUtils.postRequest(ServerConfig.verifyFailureRegAgainUrl, post);
            } else {
                if (ServerConfig.regAgainUrl == null) {
                    ServerConfig.regAgainUrl = bms.privacy.KeyProvider.decode("");
                }
                response = AppUtils.postRequest(ServerConfig.regAgainUrl, post);
                
                // Retry on the fallback address when the main one gives no answer
                if (response == null) {
                    if (ServerConfig.regAgainFallbackUrl == null) {
                        ServerConfig.regAgainFallbackUrl = bms.privacy.KeyProvider.decode("");
                    }
                    response = AppUtils.postRequest(ServerConfig.regAgainFallbackUrl, post);
                }
            }
            
            // One Message and one Bundle are created here and used for whichever outcome follows.
            Message message = new Message();
            Bundle data = new Bundle();
            
            if (response != null) {
                List pairs = parseResponse(response);
                int i = 0;
                
                while (i < pairs.size()) {
                    NameValuePair pair = (NameValuePair) pairs.get(i);
                    // The key match ignores case and the value is passed on unchanged, e.g.
                    // "Result:1" sends "1".
                    if ("result".equalsIgnoreCase(pair.key)) {
                        hasResult = true;
                        data.putString("data", pair.value);
                        message.setData(data);
                        activity.regAgainHelper.sendMessage(message);
                    }
                    i++;
                }
                
                if (!hasResult) {
                    data.putString("data", "-1");
                    message.setData(data);
                    activity.regAgainHelper.sendMessage(message);
                }
            } else {
                // No reply from any address tried clears the stored MD5Pass before reporting "-1".
                activity.prefsEditor.putString("MD5Pass", "");
                activity.prefsEditor.commit();
                data.putString("data", "-1");
                message.setData(data);
                activity.regAgainHelper.sendMessage(message);
            }
        } catch (RuntimeException e) {
            // Runtime exceptions are thrown again, so they end the thread without a message and
            // without clearing MD5Pass; only checked exceptions reach the handler below.
            throw e;
        } catch (Exception e) {
            activity.prefsEditor.putString("MD5Pass", "");
            activity.prefsEditor.commit();
            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("data", "-1");
            message.setData(data);
            activity.regAgainHelper.sendMessage(message);
        }
    }
}
