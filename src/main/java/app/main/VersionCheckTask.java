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
      BasicCookieStore localCookieStore = new BasicCookieStore();
      HttpContext httpContext = new BasicHttpContext();
      httpContext.setAttribute("http.cookie-store", localCookieStore);
      if (ServerConfig.updateUrl == null) {
        ServerConfig.updateUrl = KeyProvider.lookup("");
      }
      HttpPost localHttpPost = new HttpPost(ServerConfig.updateUrl);
      List<org.apache.http.NameValuePair> list = new ArrayList<>();
      String phone = activity.prefs.getString("HavePhoneNumber", "");
      list.add(new BasicNameValuePair("username", phone));
      UrlEncodedFormEntity localUrlEncodedFormEntity = new UrlEncodedFormEntity(list, "UTF-8");
      localHttpPost.setEntity(localUrlEncodedFormEntity);
      localHttpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
      HttpClient localHttpClient = new DefaultHttpClient();
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpPost, httpContext);
      if (localHttpResponse.getStatusLine().getStatusCode() == 200)
      {
        String content = AppUtils.readStream(localHttpResponse.getEntity().getContent());
        ArrayList arrayList = new ArrayList();
        StringTokenizer localStringTokenizer = new StringTokenizer(content,"\n");
        String key;
        String value = content;
        if (localStringTokenizer.hasMoreElements())
          value = localStringTokenizer.nextToken();
        if (value.length() > 7)
        {
          int i = value.indexOf(":");
          if (i != -1)
            arrayList.add(new app.account.NameValuePair(value.substring(0, i), value.substring(i + 1)));
        }
        for (int j = 0; ; j++)
        {
          if (j >= arrayList.size()) {
            break;
          }
          app.account.NameValuePair pair = (app.account.NameValuePair)arrayList.get(j);
          value = pair.value;
          key = pair.key;
          if (!"version".equalsIgnoreCase(key)) {
            continue;
          }
          SharedPreferences.Editor editor = activity.prefs.edit();
          editor.putString("Last time update", AppUtils.formatDate(new Date()));
          editor.commit();
          int k = AppUtils.compareVersions(value, "3.0.10.43");
          if (k <= 0)
          {
            activity.progressDialog.dismiss();
          }
          else
          {
            AppUtils.hasNewVersion = true;
            AutoProtect.startUpdateThread(activity.getApplicationContext());
            Thread.sleep(5000L);
            activity.progressDialog.dismiss();
            Message message1 = new Message();
            Bundle localBundle2 = new Bundle();
            localBundle2.putCharSequence("data", "2");
            message1.setData(localBundle2);
            activity.phoneVerifyCallback.sendMessage(message1);
          }
        }
        return;
      }
      Message message = new Message();
      Bundle localBundle1 = new Bundle();
      localBundle1.putCharSequence("data", "-1");
      message.setData(localBundle1);
      activity.phoneVerifyCallback.sendMessage(message);
    }
    catch (java.lang.RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (Exception ex)
    {
      Message message = new Message();
      Bundle localBundle = new Bundle();
      localBundle.putCharSequence("data", "-1");
      message.setData(localBundle);
      activity.phoneVerifyCallback.sendMessage(message);
    }
  }
}
