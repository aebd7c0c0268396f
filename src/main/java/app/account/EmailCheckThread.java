/*
 * Sends the stored username, the stored password value and an entered email address to the email
 * check address on a background thread, and reports the outcome to the helper's handler. The reply
 * is split into key/value pairs, and each "result" pair becomes "2" or "0". It sends "-1" when
 * there is no reply, no well-formed line or no result line. It shares dialogs.listener with the
 * credential check, so that handler receives the codes of both threads.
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

final class EmailCheckThread extends Thread {
    final AccountDialogHelper dialogs;
    private final String email;

    EmailCheckThread(AccountDialogHelper dialogs, String email) {
        this.dialogs = dialogs;
        this.email = email;
    }

    // Splits the server response into "key:value" lines
    private static List parseResponse(String response) {
        // Same rule as the credential check: only lines that split into exactly two non-empty
        // colon-separated tokens are kept, so "result:1" yields (result, 1) and "result:" yields
        // nothing.
        List result = new ArrayList();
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
                String username = "username=" + URLEncoder.encode(dialogs.prefs.getString("HavePhoneNumber", ""), "utf-8");
                String password = "&password=" + URLEncoder.encode(dialogs.prefs.getString("MD5Pass", ""), "utf-8");
                // The body is username=...&password=...&email=...; the email comes from the
                // dialog's input text, so it may be empty.
                String emailParam = "&email=" + URLEncoder.encode(email, "utf-8");
                post = username + password + emailParam;
            } catch (UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
                post = "";
            }
            
            // The address is filled on first use and kept in the static field for later calls.
            if (ServerConfig.emailCheckUrl == null) {
                ServerConfig.emailCheckUrl = KeyProvider.decode("");
            }
            
            response = AppUtils.postRequest(ServerConfig.emailCheckUrl, post);
            
            // A null reply sends "-1" at once; this uses if/else rather than early returns, with
            // the same outcome as the credential check.
            if (response == null) {
                Message message = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                dialogs.listener.sendMessage(message);
            } else {
                List pairs = parseResponse(response);
                
                if (pairs.isEmpty()) {
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putCharSequence("data", "-1");
                    message.setData(data);
                    dialogs.listener.sendMessage(message);
                } else {
                    for (int i = 0; i < pairs.size(); i++) {
                        NameValuePair pair = (NameValuePair) pairs.get(i);
                        
                        // The value comparison is exact, so " 1" or "01" become "0"; each result
                        // line sends a separate message.
                        if ("result".equalsIgnoreCase(pair.key)) {
                            hasResult = true;
                            Message message = new Message();
                            Bundle data = new Bundle();
                            
                            // The server's "1" is reported to the handler as "2", anything else as "0"
                            if (pair.value.equals("1")) {
                                data.putCharSequence("data", "2");
                            } else {
                                data.putCharSequence("data", "0");
                            }
                            
                            message.setData(data);
                            dialogs.listener.sendMessage(message);
                        }
                    }
                    
                    // Sent only when no pair had the key "result", so the handler gets exactly one
                    // "-1" in that case.
                    if (!hasResult) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        dialogs.listener.sendMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the handler then gets no message at all.
            e.printStackTrace();
        }
    }
}
