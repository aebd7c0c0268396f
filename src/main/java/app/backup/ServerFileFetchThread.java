/*
 * Downloads one backup file of a given type and writes it into BACKUP/SERVER under the launcher's
 * backupRoot. run first sends a start status to the launcher. It then posts the credentials, file
 * name and type as a form and parses the reply as id:value lines. Each value is Base64-decoded and
 * written to the target file. A countdown message is sent at the end, also after a caught failure.
 * Failures re-enable the restore button through the launcher's handler.
 */
package app.backup;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Thread to fetch files from server: fetches one file at a time
 */
final class ServerFileFetchThread extends Thread {
    /**
     * Supplies prefs, backupRoot and the handler that reaches the UI thread.
     */
    final RestoreLauncher owner;
    private final String filename; // Name of file to be fetched
    private final String backupType; // Type of backup (contacts/ sms/ calllog)

    ServerFileFetchThread(RestoreLauncher owner, String filename, String backupType) {
        this.owner = owner;
        this.filename = filename;
        this.backupType = backupType;
    }

    /**
     * Splits on newlines, then on colons, and keeps only lines with exactly two tokens; e.g. "x:y"
     * gives ("x", "y"), while "x" and "x:y:z" are dropped. StringTokenizer skips empty tokens, so
     * "x::y" is also kept as ("x", "y"), and an empty string gives an empty list.
     */
    private static List parseEntries(String xmlString) {
        List entries = new ArrayList();
        String line = null;
        // <id>:<value> of each entry on its line
        StringTokenizer tokenizer = new StringTokenizer(xmlString, "\n");
        while (tokenizer.hasMoreElements()) {
            line = tokenizer.nextToken();
            StringTokenizer subTokenizer = new StringTokenizer(line, ":");
            NameValuePair entry = null;

            // Each entry is attributed its ID and Value
            if (subTokenizer.countTokens() != 2) {
                entry = null;
            } else {
                entry = new NameValuePair(subTokenizer.nextToken(), subTokenizer.nextToken());
            }

            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    // The restore button belongs to the UI thread
    private void enableRestoreButton() {
        // post queues the runnable on the handler's looper, so this returns at once and the button
        // changes later.
        owner.handler.post(new Runnable() {
            public void run() {
                RestoreLauncher.restoreButton.setEnabled(true);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public final void run() {
        try {
            // Mark the start of download operation
            RestoreLauncher.sendStatusMessage(owner);

            // Creates a new, empty cookie store.
            BasicCookieStore cookieStore = new BasicCookieStore();
            // Creates a new local context.
            HttpContext httpContext = new BasicHttpContext();
            // The empty cookie store is registered under the standard attribute name, so cookies
            // from this request stay in this context only.
            httpContext.setAttribute("http.cookie-store", cookieStore);

            List postParams = new ArrayList();
            // Missing preferences are sent as empty strings.
            String phoneNumber = owner.prefs.getString("HavePhoneNumber", "");
            postParams.add(new BasicNameValuePair("username", phoneNumber));

            String md5Pass = owner.prefs.getString("MD5Pass", "");

            postParams.add(new BasicNameValuePair("password", md5Pass));
            postParams.add(new BasicNameValuePair("filename", filename));
            postParams.add(new BasicNameValuePair("typebak", backupType));

            // The resolved URL is also stored in the shared ServerConfig field, replacing any
            // earlier value.
            ServerConfig.fileBackupUrl = KeyProvider.onServer("https://mobile.vendor.example/index.php?task=getFileBackup_new");
            HttpPost post = new HttpPost(ServerConfig.fileBackupUrl);
            post.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");

            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpResponse httpResponse = httpClient.execute(post, httpContext);
                int responseCode = httpResponse.getStatusLine().getStatusCode();
                // A non-200 status re-enables the button, but the body is still read and parsed
                // below.
                if (responseCode != 200) {
                    enableRestoreButton();
                }
                HttpEntity entity = httpResponse.getEntity();
                InputStream inputStream = entity.getContent();
                String responseString = AppUtils.readStream(inputStream);
                List decodedEntries = parseEntries(responseString);

                // No usable lines means nothing is written; the button is re-enabled, which after
                // a non-200 status is the second time.
                if (decodedEntries.isEmpty()) {
                    enableRestoreButton();
                }
                // Each decoded entry is written to the same target file, replacing the previous one
                for (int i = 0; i < decodedEntries.size(); i++) {
                    try {
                        // Flag 0 is Base64.DEFAULT; malformed input throws
                        // IllegalArgumentException, which is caught below, so only this entry is
                        // skipped.
                        byte[] b64decoded = Base64.decode(((NameValuePair) decodedEntries.get(i)).value, 0);
                        // The directory is created by ServerFileDownloadThread; without it,
                        // FileOutputStream throws FileNotFoundException, which is caught below.
                        File file = new File(owner.backupRoot + "BACKUP/SERVER/" + filename);
                        if (file.exists()) {
                            file.delete();
                        }
                        String fileName = owner.backupRoot + "BACKUP/SERVER/" + filename;
                        FileOutputStream fos = new FileOutputStream(fileName);
                        // The finally closes the stream even when the write fails.
                        try {
                            fos.write(b64decoded);
                        } finally {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (ClientProtocolException e) {
                enableRestoreButton();
                e.printStackTrace();
            } catch (IOException e) {
                enableRestoreButton();
                e.printStackTrace();
            } finally {
                // Releases this client's connections whether the request succeeded or threw.
                httpClient.getConnectionManager().shutdown();
            }
        } catch (UnsupportedEncodingException e) {
            // Thrown when the form entity cannot encode the parameters as UTF-8.
            enableRestoreButton();
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // Reaches here from getContent on an entity whose content cannot be read, since the
            // inner catches do not cover it.
            enableRestoreButton();
            e.printStackTrace();
        }

        // Mark the end of download opertaion
        RestoreLauncher.sendCountdownMessage(owner);
    }
}
