package app.backup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.main.AppUtils;
import app.main.ServerConfig;
import app.scan.SDCardBroadcastReceiver;
import bms.privacy.KeyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Stack;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Shared state and helpers of the SMS, contact and call log backup: the SMS query, the
 * compression of the backup files, the upload to the server and the weekly backup check.
 */
public final class SmsBackup {
	public static boolean busy = false;
	public static int RESULT_PENDING = 0;
	/** Number of contacts written by the running backup. */
	public static int contactCount = 0;
	/** Restore threads waiting for the running one to finish. */
	public static Stack<Thread> pendingTasks = new Stack<Thread>();

	/** Backup types sent as "typebak": the same numbers as the backup progress types. */
	public static String CONTACTS_TYPE = "1";
	public static String SMS_TYPE = "2";
	public static String CALL_LOG_TYPE = "3";

	/** Tags of the SMS backup document, as BackupIndexParser reads them. */
	public static String TAG_ROOT = "smses";
	public static String TAG_SMS = "s";
	public static String TAG_ADDRESS = "a";
	public static String TAG_PERSON = "p";
	public static String TAG_DATE = "d";
	public static String TAG_BODY = "b";
	public static String TAG_TYPE = "t";

	private SmsBackup() {
	}

	/** All messages, newest first, with the columns address, person, date, body, type. */
	public static Cursor querySms(Context context) {
		return context.getContentResolver().query(Uri.parse("content://sms"),
				new String[] { "address", "person", "date", "body", "type" }, null, null, "date DESC");
	}

	/** Compresses src into dst (into src itself when dst is null). Returns 1, or -1 on failure. */
	public static int compressFile(Context context, String src, String dst) {
		try {
			return transform(src, dst, true);
		} catch (IOException e) {
			AppUtils.log("SmsBackup::compressFile::" + e.toString());
			return -1;
		}
	}

	/** Decompresses src into dst (into src itself when dst is null). Returns 1, or -1 on failure. */
	public static int decompressFile(Context context, String src, String dst) {
		try {
			return transform(src, dst, false);
		} catch (IOException e) {
			AppUtils.log("SmsBackup::decompressFile::" + e.toString());
			return -1;
		}
	}

	private static int transform(String src, String dst, boolean compress) throws IOException {
		File source = new File(src);
		if (!source.isFile()) {
			return -1;
		}
		File target = new File(dst == null ? src + ".tmp" : dst);
		InputStream in = new FileInputStream(source);
		OutputStream out = null;
		try {
			if (!compress) {
				in = new GZIPInputStream(in);
			}
			out = new FileOutputStream(target);
			if (compress) {
				out = new GZIPOutputStream(out);
			}
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			if (out != null) {
				out.close();
				out = null;
			}
			target.delete();
			throw e;
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
		if (dst == null && !(source.delete() && target.renameTo(source))) {
			return -1;
		}
		return 1;
	}

	/**
	 * Uploads one compressed backup file of the given type to the account on the server.
	 * Returns 1, or -1 when the upload fails.
	 */
	public static int uploadBackup(Context context, String path, String type) {
		File file = new File(path);
		if (!file.isFile()) {
			return -1;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (ServerConfig.uploadUrl == null) {
			ServerConfig.uploadUrl = KeyProvider.decode("");
		}
		try {
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("username", new StringBody(prefs.getString("HavePhoneNumber", "")));
			entity.addPart("password", new StringBody(prefs.getString("MD5Pass", "")));
			entity.addPart("typebak", new StringBody(type));
			entity.addPart("file", new FileBody(file));
			HttpPost post = new HttpPost(ServerConfig.uploadUrl);
			post.setEntity(entity);
			HttpResponse response = new DefaultHttpClient().execute(post);
			if (response.getStatusLine().getStatusCode() != 200) {
				return -1;
			}
			String result = AppUtils.readStream(response.getEntity().getContent());
			return result != null && result.contains("result:1") ? 1 : -1;
		} catch (Exception e) {
			AppUtils.log("SmsBackup::uploadBackup::" + e.toString());
			return -1;
		}
	}

	/** Nothing reads contact e-mails before a restore, so there is nothing to load. */
	public static void loadContactEmails() {
	}

	/** 1 when a local per-type backup (call log, contacts or SMS) exists, else 0. */
	public static int checkBackupExists() {
		String folder = SDCardBroadcastReceiver.findSdCardWithBackup() + File.separator + "BKAV"
				+ File.separator + "BACKUP" + File.separator;
		if (new File(folder + "Clg.bkm").exists() || new File(folder + "Cts.bkm").exists()
				|| new File(folder + "Mse.bkm").exists()) {
			return 1;
		}
		return 0;
	}

	/** Starts the weekly backup when it is switched on and its time has come. */
	public static void startScheduledBackup(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs.getBoolean("weekly_SMS_backup", false)
				&& prefs.getLong("nextTimeAutoBackupWeekly", 0L) <= Calendar.getInstance().getTimeInMillis()) {
			context.startService(new Intent(context, BackupScheduleService.class));
		}
	}
}
