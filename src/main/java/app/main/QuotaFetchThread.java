/*
 * Fetches two counters for the saved phone number from a quota server on a background thread and
 * stores them in the default shared preferences. No request is sent when no number is saved, and
 * nothing is written unless the reply is 200 and carries a "result" line in the expected form.
 * Every exception is printed and the thread then ends.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

final class QuotaFetchThread extends Thread {
    private final Context context;

    QuotaFetchThread(Context param) {
        this.context = param;
    }

    // Parses "key:value" lines; lines that do not split into exactly two parts are skipped.
    private static List parseKeyValues(String data) {
        List ents = new ArrayList();
        // Empty fields vanish in tokenizing, so "a::b" gives a, b, and a value holding its own
        // colon makes three parts and is dropped.
        StringTokenizer tokenizer = new StringTokenizer(data, "\n");
        while (tokenizer.hasMoreElements()) {
            String line = tokenizer.nextToken();
            StringTokenizer lineTokenizer = new StringTokenizer(line, ":");
            NameValuePair ent = null;
            if (lineTokenizer.countTokens() == 2) {
                ent = new NameValuePair(lineTokenizer.nextToken(), lineTokenizer.nextToken());
            }
            if (ent != null) {
                ents.add(ent);
            }
        }
        return ents;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        String phoneNumber = preferences.getString("HavePhoneNumber", "");
        // An empty "HavePhoneNumber" value, the default when none is stored, skips the request
        // entirely.
        if (phoneNumber.length() != 0) {
            BasicCookieStore store = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute("http.cookie-store", store);
            List params = new ArrayList();
            params.add(new BasicNameValuePair("username", phoneNumber));
            try {
                // Looked up once and cached in the static ServerConfig field for later runs.
                if (ServerConfig.quotaUrl == null) {
                    ServerConfig.quotaUrl = KeyProvider.getValue("");
                }
                HttpPost post = new HttpPost(ServerConfig.quotaUrl);
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                post.setHeader("Content-Type", "application/x-www-form-urlencoded");
                DefaultHttpClient client = new DefaultHttpClient();
                HttpResponse response = client.execute(post, httpContext);
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    String data = AppUtils.readStream(entity.getContent());
                    List<NameValuePair> ents = parseKeyValues(data);
                    // From here on statusCode is reused as the loop index.
                    statusCode = 0;
                    while (ents.size() > statusCode) {
                        NameValuePair pair = (NameValuePair) ents.get(statusCode);
                        String key = pair.key;
                        String value = pair.value;
                        // The value has the form "<blocked>||<passed>".
                        if (key.equals("result") && !value.equals("0")) {
                            // Only the first "||" counts; the key match is case-sensitive and a
                            // value of "0" is ignored. For "12||30" the index is 2 and 2 + 2 != 6,
                            // so 12 is stored under "So luong chan" and 30 under "So luong qua".
                            int indexPlusPlus = value.indexOf("||");
                            // "||30" (index 0), "12||" (nothing after the marker) and values
                            // without "||" (index -1) are skipped.
                            if (indexPlusPlus > 0 && indexPlusPlus + 2 != value.length()) {
                                // A non-numeric part throws NumberFormatException, caught below,
                                // so neither counter from that value is committed.
                                editor.putInt("So luong chan", Integer.parseInt(value.substring(0, indexPlusPlus)));
                                editor.putInt("So luong qua", Integer.parseInt(value.substring(indexPlusPlus + 2)));
                                editor.commit();
                            }
                        }
                        statusCode++;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
