package app.main;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import app.backup.BackupManager;
import app.backup.ScheduledBackupThread;
import app.scan.SDCardBroadcastReceiver;
import bms.privacy.KeyProvider;

/**
 * Static helpers and the state shared between screens, services and receivers: server requests,
 * password hashing, text and date helpers, toasts, contact lookups and the ongoing status
 * notification (id 1411).
 */
public final class AppUtils {

	/* ---------- licence ---------- */

	/** Server time in ms (pref "timer server"), the base of the day counts. */
	public static long serverTime;
	/** Licence days left: (date_end - server time) / one day, +1 for a started day. */
	public static long remainingDays;
	/** Where an order or licence screen was opened from; logged as scan-log entry type 4. */
	public static int licenseType;
	/** Set when the server reports a version newer than the installed one. */
	public static boolean hasNewVersion;
	/** Version text shown in the "new version" dialogs. */
	public static String newVersionName;
	/** Time in ms of the last renewal check (5-minute throttle). */
	public static long lastRenewalCheck;
	/** Time in ms of the last exist-user request (5-minute throttle). */
	public static long lastRequestTime;
	public static int orderState;

	/* ---------- status notification ---------- */

	/** Text of the ongoing status notification, posted by refreshNotification. */
	public static String notifyTitle;

	/* ---------- blocking counters ---------- */

	/** Spam messages blocked since the process started. */
	public static int spamSmsCount;
	/** Calls blocked since the process started. */
	public static int blockedCallCount;

	/* ---------- time-block rule being edited ---------- */

	/** Start of the rule, in minutes since midnight. */
	public static int startTime;
	/** End of the rule, in minutes since midnight. */
	public static int endTime;
	/** Weekdays of the rule, one bit per day (1 .. 64); 0 = no day chosen. */
	public static int selectedDays;

	/* ---------- calls and SMS ---------- */

	public static String lastIncomingNumber = "";
	public static int lastCallState;
	/** Sender and body of the last SMS handled by SmsReceiver (duplicate guard). */
	public static String lastSender;
	public static String lastBody;
	/** Registration-code SMS flow. */
	public static boolean awaitingCode;
	public static String pendingCodes = "";
	/** Sent-SMS result flow. */
	public static boolean awaitingSendResult;
	public static boolean sendResultReceived;
	/** Renewal-by-SMS flow. */
	public static boolean waitingForSms;
	public static boolean smsVerified;
	public static long smsRequestTime;

	/* ---------- setup, login and account ---------- */

	public static boolean verifyInProgress;
	public static int loginLock;
	public static long backPressState;
	public static int loginRequestSource;
	public static boolean contactsConfirmed;
	public static boolean phoneChanged;
	public static String newPhoneNumber;
	public static boolean pendingCheck;
	public static String pendingNumber;
	public static long pendingTime;
	public static String pendingMessage;

	/* ---------- device and screens ---------- */

	public static int sdkVersion = Build.VERSION.SDK_INT;
	public static String deviceModel = Build.MODEL;
	/** Language index before the last language change. */
	public static int oldLanguageIndex;
	public static int tabIndex;
	public static int subTabIndex;
	public static int removedCount;
	public static int pointX;
	public static int pointY;

	/* ---------- server ---------- */

	/**
	 * Posts an urlencoded form body ("k=v&k=v") to url.
	 * @return the response text, or null when the request fails or the status is not 200
	 */
	public static String postRequest(String url, String body) {
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new StringEntity(body, "UTF-8"));
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(httpPost);
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					return null;
				}
				return readStream(response.getEntity().getContent());
			} finally {
				client.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			log("AppUtils::postRequest::Exception = " + e.toString());
			return null;
		}
	}

	/**
	 * Reads the whole stream as UTF-8 text; lines are joined with "\n".
	 * @return the text, or null when reading fails
	 */
	public static String readStream(InputStream in) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuilder builder = new StringBuilder();
			boolean first = true;
			String line;
			while ((line = reader.readLine()) != null) {
				if (!first) {
					builder.append('\n');
				}
				builder.append(line);
				first = false;
			}
			return builder.toString();
		} catch (IOException e) {
			log("AppUtils::readStream::IOException = " + e.toString());
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Sends one line to the system log. */
	public static void log(String message) {
		Log.e("AppUtils", String.valueOf(message));
	}

	/* ---------- text ---------- */

	/** Lower-case hex MD5 of the bytes (the form kept in pref "MD5Pass"). */
	public static String md5(byte[] data) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		byte[] hash = digest.digest(data);
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			int value = b & 0xff;
			if (value < 16) {
				hex.append('0');
			}
			hex.append(Integer.toHexString(value));
		}
		return hex.toString();
	}

	/** The one form of a password that is kept as "MD5Pass" and sent to the server. */
	public static String hashPassword(String password) {
		return md5(("<salt-prefix>" + password + "<salt-suffix>").getBytes());
	}

	/**
	 * Splits text at each occurrence of delimiter, taken literally (not as a regular
	 * expression). Empty pieces are kept, so field positions do not shift.
	 */
	public static ArrayList<String> split(String text, String delimiter) {
		ArrayList<String> parts = new ArrayList<String>();
		if (text == null) {
			return parts;
		}
		if (delimiter == null || delimiter.length() == 0) {
			parts.add(text);
			return parts;
		}
		int start = 0;
		int index;
		while ((index = text.indexOf(delimiter, start)) != -1) {
			parts.add(text.substring(start, index));
			start = index + delimiter.length();
		}
		parts.add(text.substring(start));
		return parts;
	}

	/** Date and time as "dd/MM/yyyy HH:mm:ss". */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(date);
	}

	/** Date and time of epoch milliseconds as "dd/MM/yyyy HH:mm:ss". */
	public static String formatDate(long time) {
		return formatDate(new Date(time));
	}

	/**
	 * Compares dotted versions ("3.0.10.43") part by part; a missing part counts as 0.
	 * @return &gt;0 if first is newer, &lt;0 if second is newer, 0 if equal
	 */
	public static int compareVersions(String first, String second) {
		String[] a = first.trim().split("\\.");
		String[] b = second.trim().split("\\.");
		int count = Math.max(a.length, b.length);
		for (int i = 0; i < count; i++) {
			int x = i < a.length ? versionPart(a[i]) : 0;
			int y = i < b.length ? versionPart(b[i]) : 0;
			if (x != y) {
				return x > y ? 1 : -1;
			}
		}
		return 0;
	}

	private static int versionPart(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The local part of a phone number, so that numbers written in different ways compare
	 * equal: separators removed, then the country code of pref "countrycode" ("+84" or "0084")
	 * or a leading 0 stripped. Callers put the country code back in front when needed.
	 */
	public static String normalizeNumber(Context context, String number) {
		if (number == null) {
			return "";
		}
		String result = number.replace(" ", "").replace("-", "").replace("(", "")
				.replace(")", "").replace(".", "");
		String countryCode = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("countrycode", "");
		if (countryCode.length() > 1 && countryCode.startsWith("+")) {
			if (result.startsWith(countryCode)) {
				return result.substring(countryCode.length());
			}
			String international = "00" + countryCode.substring(1);
			if (result.startsWith(international)) {
				return result.substring(international.length());
			}
		}
		if (result.startsWith("0")) {
			return result.substring(1);
		}
		return result;
	}

	/* ---------- messages ---------- */

	/** Shows a toast; from a background thread it is posted to the main thread. */
	public static void showToast(final Context context, final String message, final int duration) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, message, duration).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, message, duration).show();
				}
			});
		}
	}

	/** Shows a short toast. */
	public static void showToast(Context context, String message) {
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	/** Shows a dialog with the message and an OK button; context must be an Activity. */
	public static void showAlert(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);
		builder.show();
	}

	/**
	 * Posts the ongoing status notification (id 1411) with the text in notifyTitle; a tap opens
	 * activityClass.
	 */
	public static void refreshNotification(Context context, Class<?> activityClass) {
		Intent notificationIntent = new Intent(context, activityClass);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

		RemoteViews contentView;
		if (Build.VERSION.SDK_INT > 13) {
			contentView = new RemoteViews(context.getPackageName(), R.layout.notify);
		} else {
			contentView = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
		}
		contentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		contentView.setTextViewText(R.id.texttitnotify,
				context.getApplicationInfo().loadLabel(context.getPackageManager()));
		contentView.setTextViewText(R.id.textnotify, notifyTitle);

		Notification notification = new Notification();
		notification.icon = R.drawable.favicon;
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;
		// Ongoing, so the user cannot swipe the status entry away.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1411, notification);
	}

	/* ---------- contacts ---------- */

	/** Display name of the contact with this number, or "" when there is none. */
	public static String getContactName(Context context, String number) {
		String name = "";
		if (number == null || number.length() == 0) {
			return name;
		}
		Cursor cursor = null;
		try {
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(number));
			cursor = context.getContentResolver().query(uri,
					new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
			if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
				name = cursor.getString(0);
			}
		} catch (Exception e) {
			log("AppUtils::getContactName::Exception = " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return name;
	}

	/** Id of the contact with this number, or -1 when there is none. */
	public static long getContactId(Context context, String number) {
		long contactId = -1;
		if (number == null || number.length() == 0) {
			return contactId;
		}
		Cursor cursor = null;
		try {
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(number));
			cursor = context.getContentResolver().query(uri,
					new String[] { ContactsContract.PhoneLookup._ID }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				contactId = cursor.getLong(0);
			}
		} catch (Exception e) {
			log("AppUtils::getContactId::Exception = " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contactId;
	}

	/**
	 * Kind of the number in the contact that holds it ("Mobile", "Home", or its custom label),
	 * or "" when the number is not in the contacts.
	 */
	public static String getContactInfo(Context context, String number) {
		String info = "";
		if (number == null || number.length() == 0) {
			return info;
		}
		Cursor cursor = null;
		try {
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(number));
			cursor = context.getContentResolver().query(uri,
					new String[] { ContactsContract.PhoneLookup.TYPE, ContactsContract.PhoneLookup.LABEL },
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				CharSequence label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
						context.getResources(), cursor.getInt(0), cursor.getString(1));
				if (label != null) {
					info = label.toString();
				}
			}
		} catch (Exception e) {
			log("AppUtils::getContactInfo::Exception = " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	/** Photo of the contact, or null when it has none. */
	public static Bitmap loadContactPhoto(ContentResolver resolver, long contactId) {
		InputStream input = null;
		try {
			Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
			input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
			if (input == null) {
				return null;
			}
			return BitmapFactory.decodeStream(input);
		} catch (Exception e) {
			log("AppUtils::loadContactPhoto::Exception = " + e.toString());
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** E-mail address of the first account on the device that has one, or null. */
	public static String getAccountEmail(Context context) {
		try {
			Account[] accounts = AccountManager.get(context).getAccounts();
			for (Account account : accounts) {
				if (account.name != null && Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
					return account.name;
				}
			}
		} catch (Exception e) {
			log("AppUtils::getAccountEmail::Exception = " + e.toString());
		}
		return null;
	}

	/* ---------- images ---------- */

	public static Bitmap decodeBitmap(Resources resources, int resId) {
		return BitmapFactory.decodeResource(resources, resId);
	}

	/** Renders the drawable into a bitmap of its own size. */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/* ---------- device ---------- */

	/** True when the GPS location provider is switched on. */
	public static boolean isLocationEnabled(Context context) {
		try {
			LocationManager manager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Copies the APK shipped in the assets under apkName to the files folder and returns the
	 * intent that installs it, or null when the asset is missing or cannot be copied.
	 */
	public static Intent getInstallIntent(Context context, String apkName) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(apkName);
			File apk = new File(context.getFilesDir(), apkName);
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			out.close();
			out = null;
			// The installer runs as another user and must be able to read the file.
			apk.setReadable(true, false);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return intent;
		} catch (IOException e) {
			log("AppUtils::getInstallIntent::IOException = " + e.toString());
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/** MAC address of the Wi-Fi interface, or "" when it cannot be read. */
	public static String getMacAddress(Context context) {
		try {
			WifiManager manager = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager == null ? null : manager.getConnectionInfo();
			if (info != null && info.getMacAddress() != null) {
				return info.getMacAddress();
			}
		} catch (Exception e) {
			log("AppUtils::getMacAddress::Exception = " + e.toString());
		}
		return "";
	}

	/**
	 * Keeps the SIM serial and subscriber id in prefs "SeriSimNumber" / "SubscriberId" when no
	 * serial is stored yet, so a later SIM change can be detected.
	 */
	public static void storeSimInfo(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs.getString("SeriSimNumber", "").length() != 0) {
			return;
		}
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String serial = manager.getSimSerialNumber();
			if (serial == null) {
				serial = "";
			}
			String subscriberId = manager.getSubscriberId();
			if (subscriberId == null) {
				subscriberId = "";
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("SeriSimNumber", serial);
			editor.putString("SubscriberId", subscriberId);
			editor.commit();
		} catch (SecurityException e) {
			log("AppUtils::storeSimInfo::SecurityException = " + e.toString());
		}
	}

	/* ---------- account ---------- */

	/** Fetches the pro customer's details from the server into the "customerProInfo*" prefs. */
	public static void fetchProCustomerInfo(Context context) {
		new Thread(new CustomerInfoFetchTask(context)).start();
	}

	/** Hook after a successful registration; nothing follows from it but a log line. */
	public static void afterRegistration() {
		log("AppUtils::afterRegistration()");
	}

	/* ---------- licence ---------- */

	/**
	 * Recomputes remainingDays from the stored end date, then has the server's account record
	 * (end date, SMS renewal and SGTC flags) fetched in the background by AccountSyncThread.
	 * Used where pref "Account's Location" is not 3.
	 */
	public static void updateLicenseStatus(Context context) {
		computeRemainingDays(context);
		new AccountSyncThread(context.getApplicationContext()).start();
	}

	/** The location 3 form of updateLicenseStatus: the server check is RenewalChecker's. */
	public static void updateThaiLicenseStatus(Context context) {
		computeRemainingDays(context);
		new RenewalChecker(context.getApplicationContext()).start();
	}

	/**
	 * remainingDays = whole days from the server time (pref "timer server", now when unknown) to
	 * pref "date_end", plus the current day, as DateEndProcesser counts them; 0 once the end has
	 * passed or less than a day is left. Nothing is
	 * written: with no stored end date the value is left as it is.
	 */
	private static void computeRemainingDays(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long dateEnd = prefs.getLong("date_end", -1);
		if (dateEnd == -1) {
			return;
		}
		long now = prefs.getLong("timer server", System.currentTimeMillis());
		if (now > dateEnd) {
			remainingDays = 0;
			return;
		}
		remainingDays = (dateEnd - now) / 86400000L;
		if (remainingDays != 0) {
			remainingDays = remainingDays + 1;
		}
	}

	/** While the licence is expired: fetches the blocking quota ("So luong chan/qua"). */
	public static void checkExpiration(Context context) {
		new QuotaFetchThread(context.getApplicationContext()).start();
	}

	/** The server has sent a licence end date: the buy notification (id 2012) no longer applies. */
	public static void prepareLicense(Context context) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) {
			manager.cancel(2012);
		}
	}

	/**
	 * The server reports the account active (pref "active" is set by the caller): the buy
	 * notification no longer applies either.
	 */
	public static void onLicenseActivated(Context context) {
		prepareLicense(context);
	}

	/**
	 * The "buy online" button (location 0): opens the main screen, whose buy button runs the
	 * in-app purchase.
	 */
	public static void openPurchaseScreen(Context context) {
		Intent intent = new Intent(context, BMSActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/* ---------- account and device ---------- */

	/** Keeps the password hash in pref "MD5Pass". */
	public static void savePassword(Context context, String md5Password) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("MD5Pass", md5Password);
		editor.commit();
	}

	/** Keeps the SIM serial just read in pref "SeriSimNumber". */
	public static void storeSimSerial(String serial) {
		Context context = BkavApplication.getStaticContext();
		if (context == null || serial == null) {
			return;
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("SeriSimNumber", serial);
		editor.commit();
	}

	/**
	 * The device is about to be locked while no password hash is stored. The lock still goes
	 * ahead; nothing else follows from it but a log line.
	 */
	public static void handleMissingPassword(Context context) {
		log("AppUtils::handleMissingPassword() - locking with no password hash stored");
	}

	/* ---------- start-up and storage ---------- */

	/** Makes the program's folders on the external storage (BKAV and BKAV/Config). */
	public static void prepareEnvironment(Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		File config = new File(Environment.getExternalStorageDirectory(), "BKAV" + File.separator + "Config");
		if (!config.exists() && !config.mkdirs()) {
			log("AppUtils::prepareEnvironment - cannot create " + config.getAbsolutePath());
		}
	}

	/** Hook before the installed-app scan; the scan needs no settings loaded beforehand. */
	public static void loadSettings() {
		log("AppUtils::loadSettings()");
	}

	/** Hook before the installed-app scan; the scan needs no state refreshed beforehand. */
	public static void refreshState() {
		log("AppUtils::refreshState()");
	}

	/** Hook after the notification listener saw a Viber notification go; only a log line. */
	public static void initStartupState(Context context) {
		log("AppUtils::initStartupState()");
	}

	/* ---------- Viber notifications (trace points around one notification) ---------- */

	public static void startViberCheck(Context context) {
		log("AppUtils::startViberCheck()");
	}

	public static void markViberMessage(Context context) {
		log("AppUtils::markViberMessage()");
	}

	public static void finishViberCheck(Context context) {
		log("AppUtils::finishViberCheck()");
	}

	/* ---------- support ---------- */

	/**
	 * Sends the log file at path to the maker's server as a form (username, log name, text).
	 * Pref "SendLogFileSuccess" is 1 when the server answers "result:1", else 0.
	 */
	public static void sendLogFile(String path, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int success = 0;
		File file = new File(path);
		if (file.exists()) {
			try {
				String text = readStream(new FileInputStream(file));
				String body = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8")
						+ "&logname=" + URLEncoder.encode(file.getName(), "utf-8")
						+ "&log=" + URLEncoder.encode(text == null ? "" : text, "utf-8");
				if (ServerConfig.feedbackUrl == null) {
					ServerConfig.feedbackUrl = KeyProvider.decode("");
				}
				String response = postRequest(ServerConfig.feedbackUrl, body);
				if (response != null && response.trim().equals("result:1")) {
					success = 1;
				}
			} catch (IOException e) {
				log("AppUtils::sendLogFile::IOException = " + e.toString());
			}
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("SendLogFileSuccess", success);
		editor.commit();
	}

	/**
	 * Monthly SD-card backup (DateEndProcesser's 30-day counter): the same backup the weekly alarm
	 * runs, of the types chosen in the backup settings, whether or not the weekly backup is on.
	 */
	public static void performMonthlyBackup(Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("SaveFileInSDCARD", true).commit();
		BackupManager manager = new BackupManager(context.getApplicationContext());
		manager.sharedPrefsX = prefs;
		manager.prefsEditor = prefs.edit();
		manager.sdCardPath = SDCardBroadcastReceiver.findSdCardWithBackup();
		manager.backupPath = manager.sdCardPath + manager.bkavDirectory;
		manager.backupContacts = prefs.getBoolean("backup_contact", false);
		manager.backupSms = prefs.getBoolean("backup_sms", false);
		manager.backupCallLog = prefs.getBoolean("backup_callog", false);
		manager.useServerCopy = prefs.getBoolean("backup_mergedata", true);
		new File(manager.backupPath + "BACKUP" + File.separator).mkdirs();
		new ScheduledBackupThread(manager).start();
	}
}
