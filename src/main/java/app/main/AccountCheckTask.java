/*
 * Posts the username, imei and type as a URL-encoded form body to the endpoint held in
 * ServerConfig.accountKey, then reads the reply's result pair to set the shared
 * NetworkTimerProcesser.counter. Each instance runs once with the values given to its constructor.
 * A null reply or a reply with no pairs leaves counter unchanged, and any exception is printed and
 * swallowed.
 */
package app.main;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class AccountCheckTask implements Runnable {
    private final String username;
    private final String imei;
    private final int type;

    AccountCheckTask(String username, String imei, int type) {
        this.username = username;
        this.imei = imei;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute("http.cookie-store", cookieStore);

            List params = new ArrayList();
            params.add(new BasicNameValuePair("username", username));
            params.add(new BasicNameValuePair("imei", imei));
            params.add(new BasicNameValuePair("type", String.valueOf(type)));
            String param = "";

            try {
                StringBuilder paramBuilder = new StringBuilder(param);
                paramBuilder.append("username=" + URLEncoder.encode(username, "utf-8"));
                // A null imei is sent as an empty value, because URLEncoder.encode throws on null.
                paramBuilder.append("&imei=" + URLEncoder.encode(imei == null ? "" : imei, "utf-8"));
                paramBuilder.append("&type=" + URLEncoder.encode(String.valueOf(type), "utf-8"));
                param = paramBuilder.toString();
            }
            catch (UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
            }

            // The key is derived once and cached in a shared static, so later tasks reuse it
            // without deriving it again.
            if (ServerConfig.accountKey == null) {
                ServerConfig.accountKey = KeyProvider.deriveKey("");
            }
            String response = AppUtils.postRequest(ServerConfig.accountKey, param);

            if (response != null) {
                // A reply that yields no pairs returns early, leaving counter at its previous
                // value.
                List pairs = NetworkTimerProcesser.parseResponse(response);
                if (pairs.isEmpty()) {
                    return;
                }
                for (int i = 0; i < pairs.size(); i++) {
                    NameValuePair pair = (NameValuePair) pairs.get(i);
                    // The key match ignores case, and if the reply holds several result pairs the
                    // last one decides counter.
                    if ("result".equalsIgnoreCase(pair.key)) {
                        String value = pair.value;
                        // Example: a result value of "1" sets counter to 0, while a value of "0"
                        // on a task built with type 2 sets counter to 2.
                        if (value.equals("1")) {
                            NetworkTimerProcesser.counter = 0;
                        }
                        else {
                            NetworkTimerProcesser.counter = type;
                        }
                    }
                }
            }
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
