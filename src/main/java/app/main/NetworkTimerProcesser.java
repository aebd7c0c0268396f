/*
 * Runs the app's periodic network work as an IntentService: each intent, when a network is
 * available, starts background threads for package scanning, delayed tasks, server messages and
 * license checks. Static helpers post form-encoded requests or a multipart upload to URLs held in
 * ServerConfig, filled from KeyProvider when still null, and read replies with parseResponse,
 * which turns the first reply line into at most one key/value pair. A "result" value of "1" means
 * success: it deletes an uploaded file or a sent report row, sets a flag, or applies rule updates.
 * The prefs field is assigned in onHandleIntent and must be set before applyRuleUpdate reads it
 * through the passed processer.
 */
package app.main;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationListener;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;
import app.scan.AdSdkScanner;
import com.braverex.mobile.gcm.GcmRegistrar;
import app.scan.ScanState;

public class NetworkTimerProcesser extends IntentService {

	/**
	 * IntentService requires a name; it is used for the worker thread that runs onHandleIntent.
	 */
	public NetworkTimerProcesser() {
		super("NetworkTimerProcesser");
	}

	/**
	 * Reset to false and then set only by checkForUpdate, so it reflects the latest check.
	 */
	public static boolean hasUpdate = false;

	/**
	 * Reset and set by checkDailyReport in the same way as hasUpdate.
	 */
	public static boolean dailyReportDue = false;

	public static boolean syncing = false;

	public static int counter = 0;

	public static boolean paused = false;

	/**
	 * Returned by uploadImage; nothing in this class changes it from -1.
	 */
	public static int errorCode = -1;

	public static int defaultInterval = 1;

	public static boolean enabled = true;

	LocationListener gpsListener = null;
	LocationListener networkListener = null;

	public boolean serviceEnabled = true;

	public boolean connected = false;

	RandomAccessFile logFile = null;

	/**
	 * Null until onHandleIntent assigns it; applyRuleUpdate reads it through the processer
	 * argument.
	 */
	SharedPreferences prefs = null;

	/**
	 * Posts the file as multipart form data along with the stored phone number and access token,
	 * and deletes the local file only when the server answers 200 with result "1", so a failed
	 * upload leaves the file in place for a later retry.
	 */
	public static int uploadImage(Context context, String filePath) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		String phoneNumber = settings
				.getString("HavePhoneNumber", "");
		String accessToken = settings.getString(
				"MD5Pass", "");
		if (ServerConfig.uploadImageUrl == null) {
			ServerConfig.uploadImageUrl = KeyProvider.decode("");
		}
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(ClientPNames.COOKIE_POLICY,
				CookiePolicy.RFC_2109);
		HttpPost httppost = new HttpPost(ServerConfig.uploadImageUrl);
		MultipartEntity mpEntity = new MultipartEntity();
		try {
			// Turning off Expect: 100-continue makes the client send the whole body at once
			// instead of waiting for an interim reply first.
			httpclient.getParams().setBooleanParameter(
					CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			ContentBody foto = new FileBody(new File(filePath));
			mpEntity.addPart("file", foto);
			// Only paths containing ".jpg" get the extra TYPE part; other files are sent without
			// it.
			if (filePath.contains(".jpg"))
				mpEntity.addPart("TYPE", new StringBody("image/jpeg"));
			mpEntity.addPart("username",
					new StringBody(phoneNumber));
			mpEntity.addPart("password",
					new StringBody(accessToken));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Loi upload image", e.getLocalizedMessage());
		}
		// The entity is attached even if building a part threw, so the request may go out with
		// only the parts added before the failure.
		httppost.setEntity(mpEntity);

		HttpResponse response;

		try {
			response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {

				String content = AppUtils.readStream(response
						.getEntity().getContent());
				List<NameValuePair> params = parseResponse(content);

				if (params.isEmpty()) {

				} else {
					for (int i = 0; i < params.size(); i++) {
						NameValuePair nvp = params.get(i);
						if ("result".equalsIgnoreCase(nvp.key)) {
							if (nvp.value.equals("1")) {
								// Delete file
								new File(filePath).delete();
							}
						}
					}
				}

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return errorCode;
	}

	public static void startSync() {
		Thread synchingThread = new Thread(new SaleOffPopupTask());
		synchingThread.start();
	}

	/**
	 * Sends each pending spam-report row as its own POST and deletes a row only when that
	 * request's result is "1", so rows that fail stay queued for the next run. Cursor columns are
	 * read as 0 id, 1 report type, 2 detail, 3 timestamp in milliseconds and 4 number.
	 */
	static void uploadReports(NetworkTimerProcesser processer, Context context) {
		ScanLogDatabase db = new ScanLogDatabase(context);
		db.open();
		String result = "";
		Cursor cursor = db.queryReportSpam();
		if (cursor != null) {
			int count = cursor.getCount();
			String phoneNumber = PreferenceManager
					.getDefaultSharedPreferences(processer.getApplicationContext())
					.getString("HavePhoneNumber", "");
			// Too many pending entries: drop them all
			if (count > 100) {
				db.clearReportSpam();
				count = 0;
			}
			if (count > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = cursor.getInt(1);
					int detail = cursor.getInt(2);
					String dateTime = AppUtils.formatDate(Long.valueOf(cursor.getLong(3)));
					// Keeps only the text after the first space of the formatted date, and trims
					// it.
					String time = dateTime.substring(dateTime.indexOf(' ')).trim();
					String number = cursor.getString(4);
					String parameters = "";
					try {
						parameters = "username="
								+ URLEncoder.encode(phoneNumber, "utf-8")
								+ "&time="
								+ URLEncoder.encode(time, "utf-8")
								+ "&rt="
								+ URLEncoder.encode(String.valueOf(type), "utf-8")
								+ "&detail="
								+ URLEncoder.encode(String.valueOf(detail), "utf-8")
								+ "&bmstype="
								+ URLEncoder.encode("2", "utf-8")
								+ "&num="
								+ URLEncoder.encode(number, "utf-8")
								+ "&bms_version="
								+ URLEncoder.encode("3.0.10.43", "utf-8");
					} catch (UnsupportedEncodingException e) {
						AppUtils.log(e.getLocalizedMessage());
					}
					if (ServerConfig.reportUrl == null) {
						ServerConfig.reportUrl = KeyProvider.decode("");
					}
					String response = AppUtils.postRequest(ServerConfig.reportUrl, parameters);
					// Reset for each row so a success from an earlier row cannot delete this one.
					result = "";
					if (response != null) {
						List<NameValuePair> params = parseResponse(response);
						if (!params.isEmpty()) {
							for (int i = 0; i < params.size(); i++) {
								NameValuePair nvp = params.get(i);
								if ("result".equalsIgnoreCase(nvp.key)) {
									result = nvp.value;
								}
							}
						}
					}
					if (result.equals("1")) {
						db.deleteReportLog(cursor.getInt(0));
					}
					cursor.moveToNext();
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		// NetworkInitRunnable is started after the report pass whether or not the cursor existed.
		new Thread(new NetworkInitRunnable(processer)).start();
	}

	/**
	 * Applies server rule updates carried in the "result" value, which holds many rules joined by
	 * a two-character separator. Because parseResponse yields at most one pair, the body below
	 * runs at most once. Checked exceptions are swallowed and runtime exceptions rethrown.
	 */
	static void applyRuleUpdate(NetworkTimerProcesser processer, String response) {
		ScanLogDatabase db = null;
		try {
			// Running total of applied rules, kept in preferences across calls.
			int maxRuleUpdated = processer.prefs.getInt("MAXRULEUPDATED", 0);
			List<NameValuePair> params = parseResponse(response);
			for (int i = 0; i < params.size(); i++) {
				NameValuePair nvp = params.get(i);
				String value = nvp.value;
				if (!"result".equalsIgnoreCase(nvp.key)) {
					continue;
				}
				String[] rules = value.split("\u1ea5\u1ea7");
				db = new ScanLogDatabase(BkavApplication.getStaticContext());
				db.open();
				SharedPreferences.Editor editor = processer.prefs.edit();
				for (int j = 0; j < rules.length; j++) {
					String rule = rules[j];
					if (rule.length() <= 0) {
						continue;
					}
					// Coordinate lines are not rules: "x=10,y=20" splits into "x=10" and "y=20",
					// and substring(2) gives pointX 10 and pointY 20. They are not counted or
					// saved.
					if (rule.startsWith("x=") && rule.contains(",y=")) {
						// Line of the form "x=<int>,y=<int>"
						try {
							String[] coords = rule.split(",");
							AppUtils.pointX = Integer.parseInt(coords[0].substring(2));
							AppUtils.pointY = Integer.parseInt(coords[1].substring(2));
						} catch (Exception e) {
							e.printStackTrace();
						}
						continue;
					}
					maxRuleUpdated++;
					// The "--blacklist:" test must come before the plain "--" test, since every
					// such line also starts with "--"; 12 and 10 are the lengths of the two
					// blacklist prefixes.
					if (rule.startsWith("--blacklist:")) {
						db.removeBlacklistEntry(rule.substring(12));
					} else if (rule.startsWith("--")) {
						db.removeContent(rule.substring(2));
					} else if (rule.startsWith("blacklist:")) {
						if (!db.hasBlacklistEntry(rule.substring(10))) {
							db.addBlacklistEntry(rule.substring(10));
						}
					} else if (!db.hasContentEntry(rule)) {
						db.insertBlockedWord(rule);
					}
					// Every counted rule is saved, including removals and words already present.
					db.saveRule(rule);
				}
				Cursor cursor = db.getContentList();
				if (cursor != null) {
					// The stored count reflects the content list after all rules in this batch
					// were applied.
					editor.putInt("number_contentlist", cursor.getCount());
					cursor.close();
				}
				db.close();
				editor.putInt("MAXRULEUPDATED", maxRuleUpdated);
				editor.commit();
				// The exporter starts only after the editor has been committed.
				new Thread(new ConfigExporter(processer)).start();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	public static void submitStatus(String phoneNumber,
			String accessToken, int location) {
		Thread checkAccountThread = new Thread(new AccountCheckTask(
				phoneNumber, accessToken, location));
		checkAccountThread.start();
	}

	public static void submitStatusText(String oldNum, String newNum,
			String accessToken) {
		// The runnable takes the token second and the new number third, unlike this method's
		// parameter order.
		Thread checkAccountThread = new Thread(new UsernameChangeRunnable(
				oldNum, accessToken, newNum));
		checkAccountThread.start();
	}

	/**
	 * Posts the username, the fixed version string, the device model and the SDK level, and
	 * returns true only when the reply's result is "1". A checked exception returns false; runtime
	 * exceptions propagate.
	 */
	final boolean checkForUpdate() {
		hasUpdate = false;
		try {
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			String phoneNumber = settings
					.getString("HavePhoneNumber", "");
			String parameters = null;
			try {
				parameters = "username="
						+ URLEncoder.encode(phoneNumber, "utf-8")
						+ "&version="
						+ URLEncoder
								.encode("3.0.10.43", "utf-8")
						+ "&model="
						+ URLEncoder.encode(Build.MODEL, "utf-8")
						+ "&os_version="
						+ URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "utf-8");
			} catch (UnsupportedEncodingException e) {

				AppUtils.log(e.getLocalizedMessage());
				// On encoding failure the request is still sent, with an empty body.
				parameters = "";
			}

			if (ServerConfig.versionCheckUrl == null) {
				ServerConfig.versionCheckUrl = KeyProvider.decode("");
			}
			String versionCheck = AppUtils.postRequest(
					ServerConfig.versionCheckUrl, parameters);

			if (versionCheck == null) {
			} else {
				List<NameValuePair> params = parseResponse(versionCheck);
				if (params.isEmpty()) {

				} else {

					for (int i = 0; i < params.size(); i++) {
						NameValuePair nvp = params.get(i);
						final String value = nvp.value;

						if ("result"
								.equalsIgnoreCase(nvp.key)) {
							if (value.equals("1")) {
								hasUpdate = true;
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception t) {
			return false;
		}
		return hasUpdate;
	}

	/**
	 * Reads only the first line of the reply. A line longer than 7 characters that contains a
	 * colon yields one pair split at the first colon, so "result:1" gives key "result" and value
	 * "1", while "result:" (7 characters) or a line without a colon gives an empty list.
	 */
	static List<NameValuePair> parseResponse(String response) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		StringTokenizer stringTokenizer = new StringTokenizer(response, "\n");
		String responseHeader = null;
		if (stringTokenizer.hasMoreElements()) {
			responseHeader = stringTokenizer.nextToken();
		} else {
			// With no tokens (an empty reply or only newlines) the whole reply is used, and the
			// length test then rejects it.
			responseHeader = response;
		}
		int length = responseHeader.length();
		if (length > 7) {
			int valueIndex = responseHeader.indexOf(":");

			if (valueIndex != -1)
				params.add(new NameValuePair(responseHeader.substring(0,
						valueIndex), responseHeader
						.substring(valueIndex + 1)));
		}
		return params;
	}

	/**
	 * Same request and reply handling as checkForUpdate, but with fixed os_type, id_daily and
	 * rp_type values; true only when the result is "1".
	 */
	final boolean checkDailyReport() {
		dailyReportDue = false;
		try {
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			String phoneNumber = settings
					.getString("HavePhoneNumber", "");
			String parameters = null;
			try {
				parameters = "username="
						+ URLEncoder
								.encode(phoneNumber, "utf-8")
						+ "&os_type="
						+ URLEncoder
								.encode("2", "utf-8")
						+ "&id_daily="
						+ URLEncoder
								.encode("1", "utf-8")
						+ "&rp_type="
						+ URLEncoder
								.encode("1", "utf-8");
			} catch (UnsupportedEncodingException e) {
				AppUtils.log( e.getLocalizedMessage());
				parameters = "";
			}

			if (ServerConfig.dailyReportUrl == null) {
				ServerConfig.dailyReportUrl = KeyProvider.decode("");
			}
			String versionCheck = AppUtils.postRequest(
					ServerConfig.dailyReportUrl, parameters);

			if (versionCheck == null) {
			} else {
				List<NameValuePair> params = parseResponse(versionCheck);
				if (params.isEmpty()) {

				} else {
					for (int i = 0; i < params.size(); i++) {
						NameValuePair nvp = params.get(i);
						final String value = nvp.value;

						if ("result"
								.equalsIgnoreCase(nvp.key)) {
							if (value.equals("1")) {
								dailyReportDue = true;
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception t) {
			return false;
		}
		return dailyReportDue;
	}

	/**
	 * Handles a reply whose "version" value is newer than the built-in version string, marking a
	 * new version and starting the update thread. Other keys, or an equal or older version, change
	 * nothing.
	 */
	public final void handleVersionResponse(String versionCheck) {
		try {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(BkavApplication
							.getStaticContext());
			List<NameValuePair> params = parseResponse(versionCheck);
			for (int i = 0; i < params.size(); i++) {

				NameValuePair nvp = params.get(i);
				final String value = nvp.value;

				if ("version"
						.equalsIgnoreCase(nvp.key)) {

					if (AppUtils.compareVersions(value,
							"3.0.10.43") > 0) {
						// update app
						AppUtils.hasNewVersion = true;

						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("Last time update",
								AppUtils.formatDate(new Date()));
						// The anchor time and flag are written only the first time a new version
						// is seen, so repeated checks keep the original anchor while the
						// last-update time moves on each time.
						if (!prefs
								.getBoolean(
										"HAVE_NEW_VERSION",
										false)) {
							editor.putLong(
									"ANCHOR_TIME_FOR_UPDATE",
									System.currentTimeMillis());
							editor.putBoolean(
									"HAVE_NEW_VERSION",
									true);
						}
						// Committed before the update thread starts, so that thread sees the new
						// values.
						editor.commit();

						AutoProtect.startUpdateThread(getApplicationContext());
					}
				}

			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception t) {
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Without a network nothing runs, and prefs stays unassigned for this intent.
		if (ScanState.isNetworkAvailable(this.getApplicationContext())) {

			// Assigned before any thread is started, because the runnables receive this instance
			// and applyRuleUpdate reads prefs from it.
			prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			Thread packageScanThread = new Thread(
					new PackageScanRunnable(this));
			packageScanThread.start();

			if (!GcmRegistrar.isRegistered(this.getApplicationContext()))
				GcmRegistrar.register(this.getApplicationContext());

			boolean pushTaskShortInterval = prefs.getBoolean(
					"pushTasksShortTimer", false);
			// Delayed tasks run here only when the short-timer setting is off (the default).
			if (!pushTaskShortInterval) {
				Thread delayedTasksThread = new Thread(
						new DelayedTasksRunnable(this));
				delayedTasksThread.start();
			}

			boolean isRun = prefs.getBoolean(
					"runDayInterval", true);
			// When runDayInterval is false, only the package scan, registration and delayed tasks
			// run; the message fetch, license checks, expiry check, customer info and ad scan are
			// all skipped.
			if (!isRun)
				return;

			Thread getMessageThread = new Thread(new ServerMessageTask(this));
			getMessageThread.start();

			int accountStatus = prefs.getInt(
					"Account's Location", 0);
			// Location value 3 selects updateThaiLicenseStatus; any other value, including the
			// default 0, selects updateLicenseStatus.
			if (accountStatus != 3) {
				AppUtils.updateLicenseStatus(this.getApplicationContext());
			} else {
				AppUtils.updateThaiLicenseStatus(this.getApplicationContext());
			}
			boolean isExperied = prefs.getBoolean(
					"experied", false);
			if (isExperied)
				AppUtils.checkExpiration(getApplicationContext());

			boolean active = prefs.getBoolean(
					"active", false);
			String status = prefs.getString(
					"customerProInfoPhoneNumber",
					"");
			// Customer info is fetched only for an active account that has no stored
			// customerProInfoPhoneNumber yet, so it is requested once until that value is saved.
			if (active && status.length() == 0) {
				AppUtils.fetchProCustomerInfo(this.getApplicationContext());
			}

			AdSdkScanner.startAdScan(getApplicationContext());
		}
	}
}
