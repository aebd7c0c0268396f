/*
 * Runnable that posts the stored phone number and password hash to the server's backup-version
 * task and reports the outcome to a BackupProgressDialog. It reports 1 only when the first line of
 * the response is exactly "1". It reports 0 for any other reply, for a null body and for any
 * exception. The preferences are read through the context that BackupProgressDialog stores, so
 * that dialog must be constructed before this runs.
 */
package app.backup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import bms.privacy.KeyProvider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Check for backup version
 */
public final class BackupVersionChecker implements Runnable {
    final BackupProgressDialog owner;

    public BackupVersionChecker(BackupProgressDialog bvScanner) {
        owner = bvScanner;
    }

    @Override
    public final void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BackupProgressDialog.context);
            HttpPost httpPost = new HttpPost(KeyProvider.onServer("https://mobile.vendor.example/index.php?task=getVersionBackup"));
            List postParams = new ArrayList();
            // Missing preferences fall back to empty strings, which are still sent.
            String phoneNumber = prefs.getString("HavePhoneNumber", "");
            postParams.add(new BasicNameValuePair("username", phoneNumber));
            String md5Pass = prefs.getString("MD5Pass", "");
            postParams.add(new BasicNameValuePair("password", md5Pass));
            httpPost.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            InputStream inputStream = httpEntity.getContent();
            String responseString = AppUtils.readStream(inputStream);
            // An empty or all-newline response makes nextToken throw NoSuchElementException, which
            // the catch below turns into status 0.
            if (responseString != null) {
                StringTokenizer stringTokenizer = new StringTokenizer(responseString, "\n");
                // Only the first line is compared, and it is not trimmed; e.g. "1\nmore" gives 1
                // while " 1" gives 0.
                if (stringTokenizer.nextToken().equals("1")) {
                    owner.reportStatus(1);
                } else {
                    owner.reportStatus(0);
                }
            } else {
                owner.reportStatus(0);
            }
        } catch (Exception e) {
            // Any failure, network errors included, still reports 0 so the dialog moves on.
            e.printStackTrace();
            owner.reportStatus(0);
        }
    }
}
