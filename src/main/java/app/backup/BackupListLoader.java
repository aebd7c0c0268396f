/*
 * Fetches the list of backup file names for the stored account. The run method posts the user name
 * and password to ServerConfig.serverUrl and parses "name:value" lines from the reply. It appends
 * each value to the static RestoreController.backupFiles, the same list that
 * BackupSelectionListener indexes and UploadTask sorts. It sends 3 at the start, 7 on failures,
 * and 4 then 1 once parsing finishes.
 */
package app.backup;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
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

final class BackupListLoader extends Thread {
	
	final RestoreController activity;
	
	BackupListLoader(final RestoreController activity) {
		super();
		this.activity = activity;
	}
	
	// Parses "name:value" lines; lines without exactly two parts are skipped.
	private static List parseAccounts(String text) {
        List entries = new ArrayList();
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while(lines.hasMoreElements()) {
            String line = lines.nextToken();
            StringTokenizer parts = new StringTokenizer(line, ":");
            // This uses the same splitting rule as the file downloader: exactly two non-empty
            // parts, or the line is dropped. Only the value half is used below.
            NameValuePair entry = parts.countTokens() != 2 ? ((NameValuePair)null) : new NameValuePair(parts.nextToken(), parts.nextToken());
            if(entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }

	@Override
	public final void run() {
        try {
            RestoreController.sendMessageCode(this.activity, 3);
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext context = new BasicHttpContext();
            context.setAttribute("http.cookie-store", cookieStore);
            List params = new ArrayList();
            String userName = this.activity.prefs.getString("HavePhoneNumber", "");
            params.add(new BasicNameValuePair("username", userName));
            params.add(new BasicNameValuePair("password", this.activity.prefs.getString("MD5Pass", "")));
            // The URL is filled only when null, so later runs reuse the cached value rather than
            // requesting it again.
            if(ServerConfig.serverUrl == null) {
                ServerConfig.serverUrl = KeyProvider.getKey("");
            }

            HttpPost post = new HttpPost(ServerConfig.serverUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpResponse response = client.execute(post, context);
                if(response.getStatusLine().getStatusCode() != 200) {
                    RestoreController.sendMessageCode(this.activity, 7);
                    return;
                }

                List entries = BackupListLoader.parseAccounts(AppUtils.readStream(response.getEntity().getContent()));
                // Unlike the other failure paths, this does not return. An empty list therefore
                // produces 7 followed by 4 and 1.
                if(entries.isEmpty()) {
                    RestoreController.sendMessageCode(this.activity, 7);
                }

                int i;
                for(i = 0; i < entries.size(); ++i) {
                    String fileName = ((NameValuePair)entries.get(i)).value;
                    // Names are appended to the shared static list in reply order, and duplicates
                    // are kept. The list positions become the indices the selection dialog later
                    // maps back to files.
                    RestoreController.backupFiles.add(fileName);
                }

                RestoreController.sendMessageCode(this.activity, 4);
                RestoreController.sendMessageCode(this.activity, 1);
            }
            catch(ClientProtocolException e) {
                RestoreController.sendMessageCode(this.activity, 7);
                e.printStackTrace();
            }
            catch(IOException e) {
                RestoreController.sendMessageCode(this.activity, 7);
                e.printStackTrace();
            }

            // This is reached after success or after an inner catch has already reported 7. The
            // outer catches only see exceptions that escape the inner try, such as
            // IllegalStateException from getContent.
            return;
        }
        catch(UnsupportedEncodingException e) {
            RestoreController.sendMessageCode(this.activity, 7);
            e.printStackTrace();
        }
        catch(IllegalStateException e) {
            RestoreController.sendMessageCode(this.activity, 7);
            e.printStackTrace();
        }
    }

}
