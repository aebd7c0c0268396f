/*
 * Background thread that posts a licence key, the stored phone number and the device id as a UTF-8
 * form to an activation URL. If the first attempt yields no 200 status, it retries once on a
 * backup URL. A 200 body is parsed as "name:value" lines: each "result" line is sent to the
 * activity's keyListener as a "data" message, and each "active" line sets the stored "active"
 * flag. A final non-200 status, or a 200 body with no valid pairs, sends "-1". Both URLs are
 * filled lazily into ServerConfig static fields and reused by later runs. One client and one
 * cookie store serve both attempts.
 */
package app.main;

import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.account.NameValuePair;

import bms.privacy.KeyProvider;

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

final class KeyRequestThread extends Thread {
    final KeyRequestActivity activity;
    private final String key;

    KeyRequestThread(KeyRequestActivity keyRequestActivity, String licenseKey) {
        super();
        this.activity = keyRequestActivity;
        this.key = licenseKey;
    }

    // Parses "name:value" lines; lines without exactly two parts are skipped
    private static List parseKeyValuePairs(String text) {
        List pairs = new ArrayList();
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while(lines.hasMoreElements()) {
            String line = lines.nextToken();
            // StringTokenizer skips empty tokens. "result:3" gives two tokens and becomes a pair.
            // "x::y" also gives two tokens and becomes ("x","y"). "a:b:c" gives three tokens and
            // "result:" gives one, so both are dropped.
            StringTokenizer parts = new StringTokenizer(line, ":");
            NameValuePair pair;
            if(parts.countTokens() != 2) {
                pair = null;
            }
            else {
                pair = new NameValuePair(parts.nextToken(), parts.nextToken());
            }

            if(pair != null) {
                pairs.add(pair);
            }
        }
        return pairs;
    }

    @Override
    public final void run() {
        try {
            // The cookie store sits in a shared context, so cookies set by the first server are
            // sent with the backup request.
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext context = new BasicHttpContext();
            context.setAttribute("http.cookie-store", cookieStore);
            String deviceId = ((TelephonyManager)this.activity.getApplicationContext().getSystemService("phone")).getDeviceId();
            List params = new ArrayList();
            // The stored "HavePhoneNumber" is sent as the username, or "" when none is stored.
            params.add(new BasicNameValuePair("username", this.activity.prefs.getString("HavePhoneNumber", "")));
            params.add(new BasicNameValuePair("imei", deviceId));
            params.add(new BasicNameValuePair("key", this.key));
            // The URL is resolved only when the static field is still null, then kept for later
            // runs.
            if(ServerConfig.keyActivationUrl == null) {
                ServerConfig.keyActivationUrl = KeyProvider.decode("");
            }

            HttpPost post = new HttpPost(ServerConfig.keyActivationUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response = null;
            try {
                // Any exception from the first attempt is ignored. The response stays null, the
                // status becomes 0 and the backup path runs.
                try {
                    response = client.execute(post, context);
                }
                catch(Exception e) {
                }

                int statusCode;
                if(response != null) {
                    statusCode = response.getStatusLine().getStatusCode();
                }
                else {
                    statusCode = 0;
                }

                // Fall back to the secondary server when the first request failed
                if(statusCode != 200) {
                    if(ServerConfig.keyActivationBackupUrl == null) {
                        ServerConfig.keyActivationBackupUrl = KeyProvider.decode("");
                    }

                    HttpPost backupPost = new HttpPost(ServerConfig.keyActivationBackupUrl);
                    backupPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    backupPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                    // The backup call has no inner catch. An IOException here reaches the outer
                    // catch, is printed, and no message is sent.
                    response = client.execute(backupPost, context);
                    statusCode = response.getStatusLine().getStatusCode();
                }

                if(statusCode != 200) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    this.activity.keyListener.sendMessage(message);
                }
                else {
                    // The whole response body is read into a string before parsing.
                    List pairs = KeyRequestThread.parseKeyValuePairs(AppUtils.readStream(response.getEntity().getContent()));
                    if(!pairs.isEmpty()) {
                        // Pairs are handled in body order. Each "result" line sends its own
                        // message, so two such lines send two messages.
                        for(int index = 0; index < pairs.size(); ++index) {
                            NameValuePair pair = (NameValuePair)pairs.get(index);
                            if("result".equalsIgnoreCase(pair.key)) {
                                String value = pair.value;
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putCharSequence("data", value);
                                message.setData(bundle);
                                this.activity.keyListener.sendMessage(message);
                            }
                            else if("active".equalsIgnoreCase(pair.key)) {
                                if(pair.value.equals("1")) {
                                    this.activity.prefsEditor.putBoolean("active", true);
                                    this.activity.prefsEditor.commit();
                                    AppUtils.onLicenseActivated(BkavApplication.getStaticContext());
                                }
                                else {
                                    this.activity.prefsEditor.putBoolean("active", false);
                                    this.activity.prefsEditor.commit();
                                }
                            }
                        }
                        // Returning here skips the "-1" fallback below, even when no "result" line
                        // was present.
                        return;
                    }

                    // A 200 response whose body has no valid pairs is reported the same way as a
                    // connection failure.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    this.activity.keyListener.sendMessage(message);
                }
            }
            catch(ClientProtocolException e) {
                e.printStackTrace();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }
        catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch(IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
