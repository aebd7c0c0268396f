/*
 * Posts the saved phone number, the device ID and an activation key to a verification server on a
 * background thread and reports the outcome to activity.phoneVerifyCallback as a message whose
 * "data" entry holds the text. It tries a primary URL and, if that gives no 200 reply, a backup
 * URL with the same client, form and cookie context. The reply body is read as "key:value" lines
 * and the value of each "result" line is sent; "-1" is sent when neither server answers 200 or the
 * body has no usable lines.
 */
package app.main;

import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import bms.welcome.WelcomeSony;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

final class PhoneVerifyThread extends Thread {
    final BMSActivity activity;

    PhoneVerifyThread(BMSActivity activity) {
        super();
        this.activity = activity;
    }

    // Parses "key:value" lines; lines that do not split into exactly two parts are skipped.
    private static List parseKeyValues(String data) {
        Object entry;
        List<Object> list = new ArrayList<Object>();

        // StringTokenizer drops empty tokens, so blank lines vanish and "a::b" yields the pair a,
        // b, while "time:10:30" has three parts and is skipped.
        StringTokenizer tokenizer = new StringTokenizer(data, "\n");
        while (tokenizer.hasMoreElements()) {
            String line = tokenizer.nextToken();
            StringTokenizer lineTokenizer = new StringTokenizer(line, ":");
            if (lineTokenizer.countTokens() != 2) {
                entry = null;
            } else {
                entry = new NameValuePair(lineTokenizer.nextToken(), lineTokenizer.nextToken());
            }
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }

    @Override
    public final void run() {
        try {
            String result;
            BasicCookieStore cookiestore = new BasicCookieStore();
            HttpContext httpcontext = new BasicHttpContext();
            // Both requests run with this context, so cookies from the first reply go along with
            // the backup request.
            httpcontext.setAttribute("http.cookie-store", cookiestore);
            TelephonyManager telephonymanager = (TelephonyManager)activity.getApplicationContext().getSystemService("phone");
            String deviceId = telephonymanager.getDeviceId();
            List params = new ArrayList();
            // The username is the number stored under "HavePhoneNumber", or an empty string if
            // none was saved.
            params.add(new BasicNameValuePair("username", activity.prefs.getString("HavePhoneNumber", "")));
            params.add(new BasicNameValuePair("imei", deviceId));
            params.add(new BasicNameValuePair("key", WelcomeSony.activationKey));

            // The URL is looked up once and cached in the static ServerConfig field for later
            // runs.
            if (ServerConfig.phoneVerifyUrl == null) {
                ServerConfig.phoneVerifyUrl = KeyProvider.getValue("");
            }
            HttpPost httppost = new HttpPost(ServerConfig.phoneVerifyUrl);

            httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();

            HttpResponse httpresponse = null;
            // Any failure of the first request is swallowed, leaving the response null so the
            // status stays 0 and the backup is tried.
            try {
                httpresponse = defaulthttpclient.execute(httppost, httpcontext);
            } catch (Exception exception) {
            }

            int statusCode = 0;
            if (httpresponse != null) {
                statusCode = httpresponse.getStatusLine().getStatusCode();
            }
            // The primary server failed; retry once on the backup server.
            if (statusCode != 200) {
                if (ServerConfig.phoneVerifyBackupUrl == null) {
                    ServerConfig.phoneVerifyBackupUrl = KeyProvider.getValue("");
                }
                HttpPost backupPost = new HttpPost(ServerConfig.phoneVerifyBackupUrl);
                backupPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                backupPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                // Unlike the first request, exceptions here go to the outer catches, which print
                // them and return without sending a message.
                httpresponse = defaulthttpclient.execute(backupPost, httpcontext);
                statusCode = httpresponse.getStatusLine().getStatusCode();
            }
            // Sends "-1" when the server that was used last did not answer 200.
            if (statusCode != 200) {
                result = "-1";
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", result);
                message.setData(bundle);
                activity.phoneVerifyCallback.sendMessage(message);
                return;
            }
            // Reached only with a 200 reply; the whole body is read before parsing.
            String body = AppUtils.readStream(httpresponse.getEntity().getContent());
            List list = parseKeyValues(body);
            // An empty list means no line had exactly two parts, as with a blank body.
            if (list.isEmpty()) {
                result = "-1";
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", result);
                message.setData(bundle);

                activity.phoneVerifyCallback.sendMessage(message);
                return;
            }

            int index = 0;
            while (list.size() > index) {
                NameValuePair pair = (NameValuePair)list.get(index);
                String key = pair.key;
                String value = pair.value;
                // The key match ignores case, and each matching pair sends its own message, so two
                // "result" lines give two messages and none gives no message.
                if ("result".equalsIgnoreCase(key)) {

                    result = value;
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", result);
                    message.setData(bundle);

                    activity.phoneVerifyCallback.sendMessage(message);
                }
                index++;
            }
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
            return;
        } catch (ClientProtocolException clientprotocolexception) {
            clientprotocolexception.printStackTrace();
            return;
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return;
        } catch (IllegalStateException illegalstateexception) {
            illegalstateexception.printStackTrace();
        }
    }
}
