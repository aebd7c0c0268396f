/*
 * Keeps scan state in static fields (counters, result lists, credentials, the last result) and
 * provides the static helpers that the scanning code calls. scanInstalledPackages walks the
 * installed packages and skips those installed no later than the newest system package. It hands
 * each remaining package to PackageScanner.scanPackage and records positives in foundApps,
 * infectedCount and MalwareDatabase. scanApp first runs a timed Play listing check, then sends the
 * file's MD5 with that flag to a ServerCheckThread. verifyGoogleAccount resets result and lets
 * SmsPermissionCallback overwrite it. buildPermissionMask produces the '0'/'1' masks that
 * checkPackage tests by slot.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

import com.app.data.proto.messages.b;
import com.app.data.proto.messages.bf;
import com.app.data.proto.messages.bg;
import com.app.data.proto.messages.bh;
import com.app.data.proto.messages.bi;
import com.app.data.proto.messages.bk;
import com.app.data.proto.messages.bq;
import com.app.data.proto.messages.bt;
import com.app.data.proto.messages.cf;
import com.app.data.proto.messages.ci;
import com.app.data.proto.messages.cj;
import com.app.data.proto.messages.ck;
import com.app.data.proto.messages.m;
import com.google.protobuf.GeneratedMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import java.net.HttpURLConnection;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class ScanState {

	/**
	 * Each of these three is filled from KeyProvider by verifyGoogleAccount while still null, then
	 * reused on every later call.
	 */
	public static String email = null;
	public static String password = null;
	public static String signingKey = null;

	/**
	 * Reset to status 0 at the start of verifyGoogleAccount and overwritten by
	 * SmsPermissionCallback when a response is handled.
	 */
	public static ScanResult result;

	/**
	 * scanInstalledPackages counts each package it does not skip in scannedCount, and each package
	 * with a positive status in infectedCount.
	 */
	public static int scannedCount = 0;
	public static int infectedCount = 0;
	public static int flaggedCount = 0;

	/**
	 * scanInstalledPackages fills foundApps with DetailRecord entries for positive packages.
	 */
	public static ArrayList foundApps = new ArrayList();
	public static ArrayList pendingApps = new ArrayList();

	/**
	 * Written on the PlayStoreCheckTask thread and read by scanApp after a bounded join. If the
	 * check has not finished in time, scanApp sees the last value written, which starts as true.
	 */
	static boolean playStoreListed = true;

	public static boolean scanning = false;
	public static String lastError = "";

	public static int scanMode = 1;

	/**
	 * Returns a status code: 10 whitelisted, 6 or 5 for sideloaded apps matched by version, 3 for
	 * the spy permission pattern, 0 otherwise. Any exception keeps the value reached so far.
	 */
	public static int checkPackage(Context ctx, PackageInfo pkgInfo,
			char[] permBits, String[] sigArray, String filePath,
			boolean isSdcard) {
		int result = 0;
		String pkgName = pkgInfo.packageName;

		try {
			String sourceDir = pkgInfo.applicationInfo.sourceDir;
			// A non-empty sourceDir means an installed package. Otherwise filePath is treated as a
			// standalone APK file.
			if (sourceDir != null && sourceDir.length() > 0) {
				// Step 2: check whitelist
				if (isWhitelisted(ctx, pkgName, sigArray))
					return 10;

				// Step 3: check play store
				if (!PackageScanner.isFromPlayStore(pkgInfo.packageName, ctx)) {
					// Step 4: FPT version check
					boolean fptVersion = PreferenceManager
							.getDefaultSharedPreferences(ctx).getBoolean(
									"FPT_Version", false);
					// With the FPT_Version preference on, a package not from the Play Store that
					// has no external copy is reported as 6 before any permission test.
					if (fptVersion
							&& !PackageScanner.hasExternalCopy(pkgName, ctx))
						return 6;
					// Step 5: spy permissions
					if (hasSpyPermissions(permBits))
						result = 3;
					else if (PackageScanner.hasApkWithVersion(ctx,
							pkgInfo.packageName, pkgInfo.versionCode)) {
						// Reached only without the spy pattern and when an APK of the same version
						// exists. The SMS slot then picks 5 over 6.
						result = hasSmsPermission(permBits) ? 5 : 6;
					}
				}
			} else {
				// App with no source dir: only files in the download
				// directory or on a known storage path are checked
				if (!filePath.startsWith(getDownloadDirectory())) {
					String[] storagePaths = SDCardBroadcastReceiver
							.getStorageDirectories();
					// The parent is everything before the last separator, so
					// "/storage/sdcard0/a.apk" gives "/storage/sdcard0". It must equal a storage
					// directory, ignoring case, so files in deeper folders return 0.
					String parentDir = filePath.substring(0,
							filePath.lastIndexOf(File.separator));
					Log.e("isFileStoredOutSDCard", parentDir);
					boolean onStorage = false;
					for (String path : storagePaths) {
						if (path.equalsIgnoreCase(parentDir)) {
							onStorage = true;
							break;
						}
					}
					if (!onStorage)
						return result;
				}
				try {
					if (isWhitelisted(ctx, pkgName, sigArray))
						return 10;
					// Standalone files get permission verdicts only when isSdcard is set.
					// Otherwise only the whitelist can change the 0.
					if (isSdcard) {
						if (hasSpyPermissions(permBits))
							result = 3;
						else if (hasSmsPermission(permBits))
							result = 5;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns 1 when any signature equals an entry of KNOWN_SIGNATURE_HASHES, without touching the
	 * database. Otherwise it returns WhiteBlackDbHelper's flag for the package. The inner break
	 * leaves only the signature loop, so the whitelisted test on the outer loop is what stops the
	 * search.
	 */
	public static int classifyPackage(Context ctx, String pkgName,
			String[] sigArray) {
		boolean whitelisted = false;
		for (String knownSig : ScanConstants.KNOWN_SIGNATURE_HASHES) {
			for (String sig : sigArray) {
				if (sig.equals(knownSig)) {
					whitelisted = true;
					break;
				}
			}
			if (whitelisted)
				break;
		}

		// Known signatures are reported as 1 without a database lookup
		if (whitelisted)
			return 1;
		// getInstance is called first and its return value is discarded; the lookup is a static
		// call.
		WhiteBlackDbHelper.getInstance(ctx);
		return WhiteBlackDbHelper.checkSignatureFlag(pkgName, sigArray);
	}

	/**
	 * Returns the next occurrence of a 24-hour hour:minute as epoch millis, today if still ahead,
	 * else tomorrow. The hour is split into 12-hour HOUR plus AM_PM, so 15 becomes HOUR 3, PM.
	 * MILLISECOND keeps the current value.
	 */
	public static long getNextTimeMillis(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		if (hour < 12) {
			cal.set(Calendar.HOUR, hour);
			cal.set(Calendar.AM_PM, Calendar.AM);
		} else {
			cal.set(Calendar.HOUR, hour - 12);
			cal.set(Calendar.AM_PM, Calendar.PM);
		}
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);

		long target = cal.getTimeInMillis();
		if (target < System.currentTimeMillis()) {
			// Adding one to DAY_OF_MONTH relies on Calendar's default lenient handling, so day 31
			// plus one rolls to the first of the next month.
			int tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			Calendar calNext = Calendar.getInstance();
			calNext.set(Calendar.DAY_OF_MONTH, tomorrow + 1);
			if (hour < 12) {
				calNext.set(Calendar.HOUR, hour);
				calNext.set(Calendar.AM_PM, Calendar.AM);
			} else {
				calNext.set(Calendar.HOUR, hour - 12);
				calNext.set(Calendar.AM_PM, Calendar.PM);
			}
			calNext.set(Calendar.MINUTE, minute);
			target = calNext.getTimeInMillis();
		}
		return target;
	}

	/**
	 * dayOfWeek uses Calendar's numbering, Sunday 1 to Saturday 7. For example, with today Friday
	 * (6) the 10th and a Monday (2) target, todayDow drops to 5 and dayOfMonth is 10 + (7 - 5) +
	 * (2 - 1) = 13, the next Monday.
	 */
	public static long getNextWeekdayMillis(int dayOfWeek, int hour, int minute) {
		int dayOfMonth = 0;
		Calendar cal = Calendar.getInstance();
		int todayDow = cal.get(Calendar.DAY_OF_WEEK);
		int todayDay = cal.get(Calendar.DAY_OF_MONTH);

		if (todayDow > dayOfWeek) {
			// Target day already passed this week, move to next week
			todayDow--;
			dayOfMonth = todayDay + (7 - todayDow) + (dayOfWeek - 1);
		} else if (todayDow < dayOfWeek) {
			// Target is this week, later day
			dayOfMonth = todayDay + (dayOfWeek - todayDow);
		} else if (todayDow == dayOfWeek) {
			// Same day; check if time has passed
			Calendar calTarget = Calendar.getInstance();
			calTarget.set(Calendar.DAY_OF_MONTH, todayDay);
			calTarget.set(Calendar.HOUR, hour);
			if (hour < 12) {
				calTarget.set(Calendar.HOUR, hour);
				calTarget.set(Calendar.AM_PM, Calendar.AM);
			} else {
				calTarget.set(Calendar.HOUR, hour - 12);
				calTarget.set(Calendar.AM_PM, Calendar.PM);
			}
			calTarget.set(Calendar.MINUTE, minute);
			calTarget.set(Calendar.SECOND, 0);
			// On the target weekday, a time already passed moves the result a full week ahead.
			dayOfMonth = (System.currentTimeMillis() > calTarget
					.getTimeInMillis()) ? (todayDay + 7) : todayDay;
		}

		Calendar calResult = Calendar.getInstance();
		// A day beyond the month's length rolls into the next month through lenient Calendar
		// handling.
		calResult.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		if (hour < 12) {
			calResult.set(Calendar.HOUR, hour);
			calResult.set(Calendar.AM_PM, Calendar.AM);
		} else {
			calResult.set(Calendar.HOUR, hour - 12);
			calResult.set(Calendar.AM_PM, Calendar.PM);
		}
		calResult.set(Calendar.MINUTE, minute);
		calResult.set(Calendar.SECOND, 0);
		return calResult.getTimeInMillis();
	}

	/**
	 * Returns db unchanged while it is open. Otherwise it opens a copy of an asset database kept
	 * in the app's files directory. Synchronization on the class stops two callers from copying
	 * the same file at once. An empty asset directory makes files[0] throw, and the passed-in db
	 * is returned.
	 */
	public static synchronized SQLiteDatabase openAssetDatabase(Context ctx,
			String dirName, SQLiteDatabase db) {
		SQLiteDatabase result = db;
		try {
			if (db == null || db != null && !db.isOpen()) {
				AssetManager am = ctx.getAssets();
				if (am != null) {
					String[] files = am.list(dirName);
					// Only the first entry that AssetManager.list returns is used.
					String fileName = files[0];
					File destDir = ctx.getFilesDir();
					String destPath = destDir.getPath() + "/" + fileName;
					File destFile = new File(destPath);
					// An existing copy is reused as is, so a changed asset never replaces an older
					// file.
					if (!destFile.exists()) {
						if (am != null) {
							// Copy from assets to destination
							InputStream in = am
									.open(dirName + "/" + fileName);
							if (in != null) {
								OutputStream out = null;
								try {
									out = new FileOutputStream(destPath);
									byte[] buffer = new byte[1024];
									int len;
									// The copy stops when read returns 0 or -1.
									while ((len = in.read(buffer)) > 0)
										out.write(buffer, 0, len);
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									if (in != null)
										in.close();
									if (out != null)
										try {
											out.flush();
											out.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
								}
							}
						}
					}
					// If the copy threw, the file may be missing or partial. A failure to open it
					// is caught below, and the original db is returned.
					result = SQLiteDatabase.openDatabase(destPath, null,
							SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Blocks for at most TIMEOUT_SHORT plus JOIN_TIMEOUT, then returns the server verdict or a
	 * status-0 result.
	 */
	public static ScanResult scanApp(String filePath, String pkgName,
			String[] sigArray, char[] permBits) {
		boolean flag = false;
		try {
			Thread ggCheckThread = new Thread(new PlayStoreCheckTask(pkgName));
			ggCheckThread.start();
			ggCheckThread.join(ScanResult.TIMEOUT_SHORT);
			if (playStoreListed)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		ScanResult output = new ScanResult(0, pkgName);
		String fileHash = null;
		ServerCheckThread worker = null;

		try {
			// readFileHash gives null for an empty path or read errors, and ScanRequest still
			// receives that null.
			fileHash = readFileHash(filePath);
			worker = new ServerCheckThread(new ScanRequest(pkgName, permBits,
					fileHash, sigArray, flag));
			worker.start();
			worker.join(ScanResult.JOIN_TIMEOUT);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Statuses -1 and -2 are dropped in favour of the fresh status-0 result. Any other status,
		// including 0, is returned as the worker set it.
		if (worker != null && worker.result.status != -1
				&& worker.result.status != -2)
			output = worker.result;
		return output;
	}

	/**
	 * Logs in through ClientLogin, sends one request for pkgName and passes each response to its
	 * registered callback. Any RuntimeException ends the call silently, leaving result at status 0
	 * or whatever a callback has already set.
	 */
	public static void verifyGoogleAccount(String pkgName, Context ctx) {
		result = new ScanResult(0, pkgName);
		try {
			cf payment = new cf(false);
			if (email == null)
				email = KeyProvider.resolve("");
			if (password == null)
				password = KeyProvider.resolve("");
			if (signingKey == null)
				signingKey = KeyProvider.resolve("");

			String email = ScanState.email;
			String passwd = ScanState.password;
			String packageVerifyKey = ScanState.signingKey;

			payment.c.b(packageVerifyKey);

			Map params = new LinkedHashMap();
			params.put("Email", email);
			params.put("Passwd", passwd);
			params.put("service", payment.a);
			params.put("accountType", "HOSTED_OR_GOOGLE");

			String response;
			try {
				response = cj.a(
						"https://www.google.com/accounts/ClientLogin", params);
			} catch (ck gse) {
				// When the ck carries 403, its b text is split on newlines, CR and '='. The token
				// after "Error" becomes a new b; otherwise the ck is rethrown. Both exceptions are
				// unchecked, since the method declares none.
				if (gse.a == 403) {
					String error = gse.b;
					StringTokenizer tokens364 = new StringTokenizer(error,
							"\n\r=");
					String errorString = null;
					while (tokens364.hasMoreTokens()) {
						String token = tokens364.nextToken();
						if (token.equalsIgnoreCase("Error")) {
							errorString = tokens364.nextToken();
							break;
						}
					}

					if (errorString != null)
						throw new b(errorString);
					throw gse;
				} else {
					throw gse;
				}
			} catch (IOException bpp) {
				throw new RuntimeException(bpp);
			}

			// The reply is read as key=value lines. "SID=x\nAuth=abc" tokenizes to SID, x, Auth,
			// abc, so the token taken is abc.
			StringTokenizer tokens370 = new StringTokenizer(response, "\n\r=");
			String authToken = null;
			while (tokens370.hasMoreTokens()) {
				String token = tokens370.nextToken();
				if (token.equalsIgnoreCase("Auth")) {
					authToken = tokens370.nextToken();
					break;
				}
			}
			// A reply without Auth raises a RuntimeException, which the outer catch swallows.
			if (authToken == null)
				throw new RuntimeException("authKey not found in " + response);

			payment.c.a(authToken);
			payment.e = authToken;

			m requestBuilder = m.h().a(pkgName).a(0L)
					.a(1).a(true).c();

			SmsPermissionCallback callback = new SmsPermissionCallback(pkgName,
					ctx);
			bg batch = payment.b;
			bi request = bh.f().a(requestBuilder);
			if (batch.b == null) {
				batch.h();
				batch.a.add(request.c());
				batch.q();
			} else {
				batch.b.a(request.c());
			}
			// Callbacks are stored in the same order as requests, because the loop below matches
			// responses to callbacks by index.
			payment.d.add(callback);

			bk requestContext = payment.c.c();
			payment.c = bk.a(requestContext);
			payment.b.a(requestContext);
			try {
				Iterator responses = payment.a(payment.b.c()).a.iterator();
				int i = 0;
				while (responses.hasNext()) {
					bq respWrapper = (bq) responses.next();
					GeneratedMessage data = null;
					// When several checks are true the later assignment wins. When none is true,
					// data stays null, which SmsPermissionCallback turns into status 6.
					if (respWrapper.e())
						data = respWrapper.c_2;
					if (respWrapper.h())
						data = respWrapper.g;
					if (respWrapper.f())
						data = respWrapper.d;
					if (respWrapper.g())
						data = respWrapper.f;

					ci callback2 = (ci) payment.d.get(i++);
					bt responseContext = respWrapper.b; // output, not used
					callback2.a(data);
				}
			} finally {
				// Runs even if sending fails, so the next call starts with an empty batch and no
				// stale callbacks.
				payment.b = bf.f();
				payment.d.clear();
			}
		} catch (RuntimeException e) {

		}
	}

	/**
	 * Tests mask slot 0, the first DANGEROUS_PERMISSIONS entry. A null or empty mask throws.
	 */
	private static boolean hasSmsPermission(char[] perms) {
		return '1' == perms[0];
	}

	/**
	 * Builds one char per DANGEROUS_PERMISSIONS entry, '1' when the package requests that exact
	 * string. With five entries and only the second requested, the result is "01000".
	 */
	public static char[] buildPermissionMask(PackageInfo pkgInfo) {
		char[] result = new char[ScanConstants.DANGEROUS_PERMISSIONS.length];
		String[] requestedPerms = pkgInfo.requestedPermissions;

		for (int i = 0; i < result.length; i++)
			result[i] = '0';

		if (requestedPerms == null || requestedPerms.length == 0)
			return result;

		for (int i = 0; i < result.length; i++) {
			boolean found = false;
			for (String reqPerm : requestedPerms) {
				if (reqPerm.equals(ScanConstants.DANGEROUS_PERMISSIONS[i])) {
					found = true;
					break;
				}
			}
			if (found)
				result[i] = '1';
		}
		return result;
	}

	/**
	 * Returns Md5Util's hash of the file, or null for a null or empty path or any exception. The
	 * stream is closed in every case.
	 */
	public static String readFileHash(String filePath) {
		if (filePath != null && filePath.length() > 0) {
			InputStream in = null;
			try {
				File file = new File(filePath);
				in = new FileInputStream(file);
				return Md5Util.computeMd5(in);
			} catch (Exception e) {
				return null;
			} finally {
				if (in != null)
					try {
						in.close();
					} catch (IOException ioe) {
					}
			}
		}
		return null;
	}

	/**
	 * Only active Wi-Fi or mobile connections count, and a connection still being set up already
	 * counts. Other network types return false.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		boolean connected = false;
		NetworkInfo netInfo = ((ConnectivityManager) ctx.getSystemService(
				Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			switch (netInfo.getType()) {
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_MOBILE:
				connected = true;
				break;
			}
		}
		return connected;
	}

	/**
	 * True when any signature is in SignatureDatabase. Otherwise the answer comes from
	 * WhiteBlackDbHelper.signaturesDiffer. An empty array goes straight to that call.
	 */
	private static boolean isWhitelisted(Context ctx, String pkgName,
			String[] sigArray) {
		// True if any signature is in the signature database
		SignatureDatabase.getInstance(ctx);
		for (String sig : sigArray) {
			if (SignatureDatabase.isSignatureInDb(sig))
				return true;
		}
		WhiteBlackDbHelper.getInstance(ctx);
		return WhiteBlackDbHelper.signaturesDiffer(pkgName, sigArray);
	}

	/**
	 * Asks PackageManager whether pkgName holds SEND_SMS. Any exception yields false.
	 */
	public static boolean holdsSendSms(String pkgName, Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			int permCheck = pm.checkPermission(
					android.Manifest.permission.SEND_SMS, pkgName);
			return permCheck == PackageManager.PERMISSION_GRANTED;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Requires a full-length mask, and then slot 1, or slots 2 and 3 together, or slot 4. && binds
	 * tighter than ||, so "00110" matches and "00100" does not.
	 */
	private static boolean hasSpyPermissions(char[] perms) {
		return perms != null
				&& perms.length == ScanConstants.DANGEROUS_PERMISSIONS.length
				&& ('1' == perms[1]
						|| '1' == perms[2] && '1' == perms[3] || '1' == perms[4]);
	}

	/**
	 * Returns the newest firstInstallTime among system-flagged packages. It returns 0 below
	 * Gingerbread or on error, and then scanInstalledPackages skips nothing.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static long getLastSystemInstallTime(Context ctx) {
		long result = 0;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				PackageManager pm = ctx.getPackageManager();
				List packages = pm.getInstalledPackages(0);
				Iterator it = packages.iterator();
				while (it.hasNext()) {
					PackageInfo pkgInfo = (PackageInfo) it.next();
					if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
							&& pkgInfo.firstInstallTime > result)
						result = pkgInfo.firstInstallTime;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the first three hex chars of the MD5, or "000" when the hash is null or no longer
	 * than three chars.
	 */
	public static String getFileHashPrefix(String filePath) {
		String hash = readFileHash(filePath);
		return (hash != null && hash.length() > 3) ? hash.substring(0, 3)
				: "000";
	}

	/**
	 * Only an HTTP 200 answer to a GET counts as reachable. Other codes and exceptions return
	 * false.
	 */
	static boolean isGooglePlayReachable() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					KeyProvider.onServer("https://play.google.com")).openConnection();
			conn.setRequestMethod("GET");
			conn.connect();
			int code = conn.getResponseCode();
			Log.e("GGPLAY Connection code", String.valueOf(code));
			if (code == 200)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Splits the text into lines and keeps each line with exactly two colon-separated tokens as a
	 * NameValuePair. StringTokenizer merges repeated colons, so "a::b" is kept as (a, b), while
	 * "c:d:e" and "f" are dropped.
	 */
	public static List parseAccounts(String serverData) {
		List result = new ArrayList();
		StringTokenizer newlineTok = new StringTokenizer(serverData, "\n");
		while (newlineTok.hasMoreElements()) {
			String entry = newlineTok.nextToken();
			StringTokenizer colTok = new StringTokenizer(entry, ":");
			NameValuePair values = null;
			if (colTok.countTokens() == 2) {
				values = new NameValuePair(colTok.nextToken(),
						colTok.nextToken());
			}
			if (values != null) {
				result.add(values);
			}
		}
		return result;
	}

	public static void startNotifyService(Context ctx) {
		Intent intent = new Intent(ctx, NotifySoundService.class);
		ctx.startService(intent);
	}

	/**
	 * SchedulerScan 0 or -1 means not due. For 2 or 3, it is not due while now is at or before
	 * LastTimeScheduleVirusScan; otherwise ScanService is started and true returned. Any other
	 * value returns true without starting the service.
	 */
	public static boolean shouldRunScheduledScan(Context ctx) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		long lastTime = prefs.getLong("LastTimeScheduleVirusScan", 0);
		int schedulerScan = prefs.getInt("SchedulerScan", 0);
		boolean isDue = false;
		long now = System.currentTimeMillis();

		if (schedulerScan != 0 && schedulerScan != -1) {
			if (schedulerScan == 2 || schedulerScan == 3) {
				if (now <= lastTime)
					return isDue;
				Intent svc = new Intent(ctx, ScanService.class);
				ctx.startService(svc);
			}
			isDue = true;
		}
		return isDue;
	}

	/**
	 * Loads the details page and reports true if any div.content contains "datePublished" or
	 * "numDownloads". A page without such a div gives false. After an exception, the result is
	 * false only when the message contains both "Status=404" and "HttpStatusException"; other
	 * errors give true.
	 */
	static boolean isPublishedOnPlayStore(String packageName) {
		boolean result = true;
		try {
			packageName.equals("com.example.demoapp");
			Document doc = Jsoup.connect(
					KeyProvider.onServer("https://play.google.com/store/apps/details?id=")
							+ packageName).get();
			if (doc != null) {
				Iterator divIter = doc.select("div.content").iterator();

				result = false;
				while (divIter.hasNext()) {
					Element div = (Element) divIter.next();
					String htmlContent = div.outerHtml();
					if (htmlContent.contains("datePublished")
							|| htmlContent.contains("numDownloads")) {
						result = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			String errorMsg = e.toString();
			result = !errorMsg.contains("Status=404")
					|| !errorMsg.contains("HttpStatusException");
		}
		return result;
	}

	@SuppressLint("NewApi")
	public static String getDownloadDirectory() {
		String dlDir = new StringBuilder(Environment
				.getExternalStorageDirectory().getAbsolutePath())
				.append(File.separator).append("Download").toString();
		try {
			if (Build.VERSION.SDK_INT >= 8) {
				dlDir = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dlDir;
	}

	/**
	 * Builds the threat label string (e.g. "MB.SMS.xxx") from flag and
	 * signature hash; unknown flags give an empty string.
	 */
	public static String buildThreatLabel(int flag, String signatureHash) {
		String prefix = "";
		String suffix;

		// Suffix, max 3 chars
		if (signatureHash != null && signatureHash.length() > 3) {
			// Hashes of three chars or fewer pass through unchanged. With flag 5, "ab" gives
			// "MB.SMS.ab" and "9f2e1c" gives "MB.SMS.9f2".
			suffix = signatureHash.substring(0, 3);
		} else if (signatureHash == null) {
			suffix = "000";
		} else {
			suffix = signatureHash;
		}

		// Prefix based on flag
		switch (flag) {
		case 11:
			prefix = "MB.DB.";
			break;
		case 3:
			prefix = "MB.EavesDrop.";
			break;
		case 12:
			prefix = "MB.FakeApp.";
			break;
		case 15:
			prefix = "MB.JunkCode.";
			break;
		case 9:
			prefix = "MB.PE.";
			break;
		case 10:
			prefix = "MB.Repack.";
			break;
		case 5:
			prefix = "MB.SMS.";
			break;
		case 13:
			prefix = "MB.SC.";
			break;
		case 6:
			prefix = "RS.Cloud.";
			break;
		// Unlisted flags, including 0 and 1, give an empty label even when a hash is present.
		default:
			return "";
		}

		return prefix + suffix;
	}

	/**
	 * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex chars. Each byte is padded to two
	 * digits, so 0x0a becomes "0a". Any exception, including a null input, yields an empty string.
	 */
	public static String sha1(String fileHash) {
		String hexHash = "";
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update(fileHash.getBytes("UTF-8"));
			byte[] mdbytes = sha.digest();
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < mdbytes.length; i++) {
				String hex = Integer.toHexString(mdbytes[i] & 0xFF);
				if (hex.length() == 1)
					sb.append(0);
				sb.append(hex);
			}
			hexHash = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hexHash;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void scanInstalledPackages(Context ctx) {
		PackageManager pm = ctx.getPackageManager();

		ArrayList existingEntries = null;
		// existingEntries stays null when MalwareDatabase is unavailable, and is passed to
		// scanPackage as is.
		if (MalwareDatabase.getInstance(ctx) != null)
			existingEntries = MalwareDatabase.getAll();

		List packages = pm
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		long lastSystemInstall = ScanState.getLastSystemInstallTime(ctx);
		boolean scanSdcard = PreferenceManager.getDefaultSharedPreferences(ctx)
				.getBoolean("sdcardScanCheckBox", true);

		for (Object pkgObj : packages) {
			PackageInfo pkgInfo = (PackageInfo) pkgObj;
			try {
				// Signatures come from a second lookup because the list above was fetched with
				// permissions only.
				PackageInfo fullInfo = pm.getPackageInfo(pkgInfo.packageName,
						PackageManager.GET_SIGNATURES);
				// Packages installed no later than the newest system package are skipped before
				// counting.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
						&& pkgInfo.firstInstallTime <= lastSystemInstall)
					continue;

				ScanState.scannedCount++;
				ScanResult result = PackageScanner.scanPackage(ctx, pkgInfo,
						fullInfo, existingEntries, scanSdcard);

				// Only positive statuses are recorded, each with the first three MD5 chars of the
				// APK at sourceDir.
				if (result.status > 0) {
					ScanState.foundApps.add(new DetailRecord(pkgInfo.applicationInfo
							.loadLabel(pm).toString(), result.status,
							pkgInfo.packageName, ScanState
									.getFileHashPrefix(pkgInfo.applicationInfo.sourceDir)));
					ScanState.infectedCount++;
					if (MalwareDatabase.getInstance(ctx) != null)
						MalwareDatabase.insert(new MalwareRecord(pkgInfo.packageName,
								result.status, 1,
								ScanState.getFileHashPrefix(pkgInfo.applicationInfo.sourceDir)));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
