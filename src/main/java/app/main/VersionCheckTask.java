/*
 * Runs off the UI thread to ask the update server for the latest version and reports back through
 * the activity's phoneVerifyCallback handler. It posts the stored phone number as the username
 * form field and parses the reply's first line as a key:value pair. For a version key it records
 * the check time and compares the value with the built-in version string. A newer version starts
 * the update thread, waits, dismisses the progress dialog opened by ScanStartListener, and sends
 * the result.
 */
package app.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import bms.privacy.KeyProvider;

import org.apache.http.HttpResponse;
import app.account.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class VersionCheckTask
  implements Runnable
{
  final ScanStartListener listener;

  VersionCheckTask(ScanStartListener listener)
  {
    this.listener = listener;
  }

  // Sends "data" to the handler: "2" when a newer version was found, "-1" on failure; nothing when up to date.
  @Override
  public final void run() {
    BMSActivity activity = listener.activity;
    try {
      BasicCookieStore cookieStore = new BasicCookieStore();
      HttpContext httpContext = new BasicHttpContext();
      httpContext.setAttribute("http.cookie-store", cookieStore);
      // The URL is filled from KeyProvider only on the first check and is then reused from the
      // static ServerConfig field.
      if (ServerConfig.updateUrl == null) {
        ServerConfig.updateUrl = KeyProvider.lookup("");
      }
      HttpPost httpPost = new HttpPost(ServerConfig.updateUrl);
      List<org.apache.http.NameValuePair> list = new ArrayList<>();
      String phone = activity.prefs.getString("HavePhoneNumber", "");
      list.add(new BasicNameValuePair("username", phone));
      UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(list, "UTF-8");
      httpPost.setEntity(formEntity);
      httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
      HttpClient httpClient = new DefaultHttpClient();
      HttpResponse httpResponse = httpClient.execute(httpPost, httpContext);
      // Only status 200 leads to parsing the body; any other status falls through to the "-1"
      // message below.
      if (httpResponse.getStatusLine().getStatusCode() == 200)
      {
        String content = AppUtils.readStream(httpResponse.getEntity().getContent());
        ArrayList pairs = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(content,"\n");
        String key;
        String value = content;
        // Only the first line is parsed, and only when it is longer than 7 characters and contains
        // a colon. For "version:3.1" the split at the first colon gives key "version" and value
        // "3.1"; empty content has no tokens and is skipped by the length check.
        if (tokenizer.hasMoreElements())
          value = tokenizer.nextToken();
        if (value.length() > 7)
        {
          int colonIndex = value.indexOf(":");
          if (colonIndex != -1)
            pairs.add(new app.account.NameValuePair(value.substring(0, colonIndex), value.substring(colonIndex + 1)));
        }
        for (int j = 0; ; j++)
        {
          if (j >= pairs.size()) {
            break;
          }
          app.account.NameValuePair pair = (app.account.NameValuePair)pairs.get(j);
          value = pair.value;
          key = pair.key;
          // Keys match case-insensitively, and any other key is skipped.
          if (!"version".equalsIgnoreCase(key)) {
            continue;
          }
          SharedPreferences.Editor editor = activity.prefs.edit();
          editor.putString("Last time update", AppUtils.formatDate(new Date()));
          editor.commit();
          int versionComparison = AppUtils.compareVersions(value, "3.0.10.43");
          // A result of zero or below means the server version is not newer, so the dialog is
          // closed and no message is sent.
          if (versionComparison <= 0)
          {
            activity.progressDialog.dismiss();
          }
          else
          {
            AppUtils.hasNewVersion = true;
            AutoProtect.startUpdateThread(activity.getApplicationContext());
            // The 5000 ms sleep keeps the dialog up after the update thread starts and before the
            // handler receives "2".
            Thread.sleep(5000L);
            activity.progressDialog.dismiss();
            Message newVersionMessage = new Message();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("data", "2");
            newVersionMessage.setData(bundle);
            activity.phoneVerifyCallback.sendMessage(newVersionMessage);
          }
        }
        // A 200 reply returns here whether or not a version line was found.
        return;
      }
      Message message = new Message();
      Bundle bundle = new Bundle();
      bundle.putCharSequence("data", "-1");
      message.setData(bundle);
      activity.phoneVerifyCallback.sendMessage(message);
    }
    catch (java.lang.RuntimeException e)
    {
      // Runtime exceptions are rethrown, so only checked failures, such as I/O errors from execute
      // or from reading the body, become the "-1" message.
      throw e;
    }
    catch (Exception ex)
    {
      Message message = new Message();
      Bundle bundle = new Bundle();
      bundle.putCharSequence("data", "-1");
      message.setData(bundle);
      activity.phoneVerifyCallback.sendMessage(message);
    }
  }
}
