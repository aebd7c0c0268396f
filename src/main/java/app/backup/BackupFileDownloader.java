/*
 * Downloads one named backup file from the server and stores it locally. The run method posts the
 * stored user name, password and file name, and splits the reply into "name:value" lines. It
 * Base64-decodes each value and writes it under the activity's rootDir in BACKUP/SERVER/. It reads
 * prefs, rootDir and handler from the shared RestoreController. Status codes reach the activity in
 * a fixed order: 3 at the start, then either 7 on failure, or 4 followed by a handler message
 * carrying code 2 and the written path.
 */
package app.backup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.File;
import java.io.FileOutputStream;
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

final class BackupFileDownloader extends Thread {
	
	final RestoreController activity;
	private final String fileName;
	
	BackupFileDownloader(final RestoreController activity, final String fileName) {
		super();
		this.activity = activity;
		this.fileName = fileName;
	}
	
	// Parses "name:value" lines; lines without exactly two parts are skipped.
	private static List parseAccounts(String text) {
        List entries = new ArrayList();
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while(lines.hasMoreElements()) {
            String line = lines.nextToken();
            StringTokenizer parts = new StringTokenizer(line, ":");
            // StringTokenizer drops empty segments, so "a::b" still counts as two parts. A value
            // that itself contains ':' gives three or more parts and the whole line is dropped.
            // Example: "f:QUJD\nbad\n" yields one entry, ("f", "QUJD"), and empty text yields an
            // empty list.
            NameValuePair entry = parts.countTokens() != 2 ? ((NameValuePair)null) : new NameValuePair(parts.nextToken(), parts.nextToken());
            if(entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. The separator is
	 * appended so that a sibling such as ".../SERVER2/x" does not pass as inside ".../SERVER".
	 * Example: a file name of "../a" canonicalizes to ".../BACKUP/a", fails the prefix test and
	 * returns false.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if(!base.endsWith(File.separator)) {
            base = base + File.separator;
        }

        return file.getCanonicalPath().startsWith(base);
    }

	@Override
	@SuppressLint(value={"NewApi"})
	public final void run() {
        try {
            RestoreController.sendMessageCode(this.activity, 3);
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext context = new BasicHttpContext();
            // The cookie store is bound to this request's context, so any cookies set during the
            // exchange stay local to this thread's single request.
            context.setAttribute("http.cookie-store", cookieStore);
            List params = new ArrayList();
            String userName = this.activity.prefs.getString("HavePhoneNumber", "");
            params.add(new BasicNameValuePair("username", userName));
            params.add(new BasicNameValuePair("password", this.activity.prefs.getString("MD5Pass", "")));
            params.add(new BasicNameValuePair("filename", this.fileName));
            // The static backupFileUrl is reassigned on every run, so the last downloader to start
            // leaves its value there.
            ServerConfig.backupFileUrl = KeyProvider.onServer("https://backup.example/index.php?task=getFileBackup_Temp");
            HttpPost post = new HttpPost(ServerConfig.backupFileUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpResponse response = client.execute(post, context);
                // Any status other than 200 sends 7 and stops without reading the body.
                if(response.getStatusLine().getStatusCode() != 200) {
                    RestoreController.sendMessageCode(this.activity, 7);
                    return;
                }

                List entries = BackupFileDownloader.parseAccounts(AppUtils.readStream(response.getEntity().getContent()));
                if(entries.isEmpty()) {
                    RestoreController.sendMessageCode(this.activity, 7);
                    return;
                }

                // This stays "" if no entry is written, and that empty path is still sent with
                // code 2 below.
                String filePath = "";
                int i;
                for(i = 0; i < entries.size(); ++i) {
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input throws
                        // IllegalArgumentException, which is caught below so the loop continues
                        // with the next entry.
                        byte[] data = Base64.decode(((NameValuePair)entries.get(i)).value, 0);
                        // The target depends only on fileName, not on the entry. Every entry
                        // therefore writes the same file, and the last entry that decodes and
                        // writes successfully decides its contents.
                        File file = new File(this.activity.rootDir + "BACKUP/SERVER/" + this.fileName);
                        if(!BackupFileDownloader.isInsideFolder(new File(this.activity.rootDir + "BACKUP/SERVER/"), file)) {
                            continue;
                        }

                        // The old file is removed before a new stream replaces it, so a failed
                        // decode leaves whatever the previous iteration wrote.
                        if(file.exists()) {
                            file.delete();
                        }

                        filePath = this.activity.rootDir + "BACKUP/SERVER/" + this.fileName;
                        FileOutputStream out = new FileOutputStream(filePath);
                        out.write(data);
                        out.close();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                // Code 4 is sent before the handler message, so the activity sees 4 first and then
                // code 2 with "file_path".
                RestoreController.sendMessageCode(this.activity, 4);
                Message message = this.activity.handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("message_code", 2);
                bundle.putString("file_path", filePath);
                message.setData(bundle);
                this.activity.handler.sendMessage(message);
                return;
            }
            catch(ClientProtocolException e) {
                RestoreController.sendMessageCode(this.activity, 7);
                e.printStackTrace();
            }
            catch(IOException e) {
                RestoreController.sendMessageCode(this.activity, 7);
                e.printStackTrace();
            }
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
