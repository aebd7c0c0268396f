/*
 * Posts the stored username, the stored password value and a device identifier to the IMEI check
 * address on a background thread, then turns the reply into result codes for the helper's handler.
 * parseResponse reduces the reply to key/value pairs. run sends one message for each "result"
 * pair. It sends "-1" when there is no reply, no well-formed line, or no result line.
 */
package app.account;

import android.os.Bundle;
import android.os.Message;

import app.main.ServerConfig;
import app.main.AppUtils;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;

final class CredentialCheckThread extends Thread {
    final AccountDialogHelper dialogs;
    private final String deviceImei;

    CredentialCheckThread(AccountDialogHelper dialogs, String deviceImei) {
        this.dialogs = dialogs;
        this.deviceImei = deviceImei;
    }

    // Splits the server response into "key:value" lines
    private static List parseResponse(String response) {
        // Keeps only lines with exactly two colon-separated tokens; StringTokenizer skips empty
        // tokens, so "result:1" gives (result, 1), while "result:" or "a:b:c" is dropped, and keys
        // and values are not trimmed.
        ArrayList result = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(response, "\n");

        NameValuePair pair;
        while (tokenizer.hasMoreElements()) {
            String line = tokenizer.nextToken();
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
            BasicCookieStore cookieStore = new BasicCookieStore();
            BasicHttpContext context = new BasicHttpContext();
            context.setAttribute("http.cookie-store", cookieStore);

            try {
                // The body is username=...&password=...&emei=..., with each value URL-encoded;
                // missing preferences become empty values.
                String username = "username=" + URLEncoder.encode(dialogs.prefs.getString("HavePhoneNumber", ""), "utf-8");
                String password = "&password=" + URLEncoder.encode(dialogs.prefs.getString("MD5Pass", ""), "utf-8");
                String emei = "&emei=" + URLEncoder.encode(deviceImei, "utf-8");
                post = username + password + emei;
            } catch (UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
                post = "";
            }

            if (ServerConfig.imeiCheckUrl == null) {
                ServerConfig.imeiCheckUrl = KeyProvider.decode("");
            }
            
            // Only a null response takes the "-1" path below; any other string, even an empty one,
            // is parsed.
            response = AppUtils.postRequest(ServerConfig.imeiCheckUrl, post);
            Message message;
            Bundle data;
            
            if (response == null) {
                message = new Message();
                data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                dialogs.listener.sendMessage(message);
                return;
            }

            List parsedResponse = parseResponse(response);
            if (parsedResponse.isEmpty()) {
                message = new Message();
                data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                dialogs.listener.sendMessage(message);
                return;
            }

            int i = 0;
            while (i < parsedResponse.size()) {
                NameValuePair pair = (NameValuePair) parsedResponse.get(i);
                // The match ignores case, and each result line sends its own message, so a reply
                // with two such lines gives the handler two messages; "result:1" sends "1"
                // unchanged.
                if ("result".equalsIgnoreCase(pair.key)) {
                    hasResult = true;
                    message = new Message();
                    data = new Bundle();
                    data.putCharSequence("data", pair.value);
                    message.setData(data);
                    dialogs.listener.sendMessage(message);
                }
                i++;
            }

            if (!hasResult) {
                message = new Message();
                data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                dialogs.listener.sendMessage(message);
            }

        } catch (Exception e) {
            // An exception here is only printed, and no message reaches the handler.
            e.printStackTrace();
        }
    }
}
