/*
 * Fetches whitelist updates from a server and stores them locally. It posts the stored whitelist
 * version to ServerConfig.whitelistUrl, using the app's versionCode when no version is stored. It
 * splits the reply on "@@" to read the announced entry count, the current server version and an
 * XML item list parsed by WhitelistXmlParser. Each parsed key/value pair is inserted through
 * WhiteBlackDbHelper.
 */
package app.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.main.BkavApplication;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

final class WhitelistUpdater implements Runnable {
	private final Context context;

	WhitelistUpdater(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		List whitelistEntries = null;
		new WhitelistXmlParser();
		SharedPreferences prefs = null;
		try {
			int remoteCount = 0;
			int remoteVersion = 0;
			prefs = PreferenceManager.getDefaultSharedPreferences(BkavApplication.getStaticContext());
			int localVersion = prefs.getInt("DB_WHITELIST_VERSION",
					BkavApplication.getStaticContext()
							.getPackageManager()
							.getPackageInfo(this.context.getPackageName(), 0).versionCode);
			String query = "db_version=" + URLEncoder.encode(String.valueOf(localVersion), "utf-8");
			// The URL is resolved once and cached in the static field for later runs.
			if (ServerConfig.whitelistUrl == null) {
				ServerConfig.whitelistUrl = KeyProvider.resolve("");
			}
			String response = AppUtils.postRequest(ServerConfig.whitelistUrl, query);
			ArrayList lines;
			// A null or empty reply, or one that splits into nothing, leaves whitelistEntries
			// null, so nothing is written.
			if (response == null || response.length() == 0 || (lines =
					AppUtils.split(response, "@@")) == null || lines.size() <= 0) {
				remoteVersion = 0;
			} else {
				Iterator iterator = lines.iterator();
				while (iterator.hasNext()) {
					String line = (String) iterator.next();
					if (line.startsWith("number:")) {
						// The substring skips the 7-character prefix; for example,
						// "current_version:12" gives 12 after skipping 16 characters. A malformed
						// number lands in the generic catch.
						remoteCount = Integer.parseInt(line.substring(7));
					} else if (line.startsWith("current_version:")) {
						remoteVersion = Integer.parseInt(line.substring(16));
					} else if (line.startsWith("<items>")) {
						// If several lines start with <items>, the last one parsed replaces the
						// earlier lists.
						whitelistEntries = WhitelistXmlParser.parse(new ByteArrayInputStream(line.getBytes("UTF-8")));
					}
				}
			}
			if (whitelistEntries != null && whitelistEntries.size() > 0) {
				// The returned instance is discarded; the inserts below go through the static
				// insertEntries.
				WhiteBlackDbHelper.getInstance(BkavApplication.getStaticContext());
				Iterator entryIterator = whitelistEntries.iterator();
				while (entryIterator.hasNext()) {
					StringPair entry = (StringPair) entryIterator.next();
					// Each entry's single value is wrapped in a one-element list.
					ArrayList arrayList = new ArrayList();
					arrayList.add(entry.value);
					WhiteBlackDbHelper.insertEntries(new WhiteBlackEntry(entry.key, arrayList));
				}
				// Only store the new version when every announced entry was received.
				if (whitelistEntries.size() == remoteCount) {
					SharedPreferences.Editor editor = prefs.edit();
					// With 5 entries announced and 4 parsed, the entries are still inserted but
					// the version is unchanged, so the next run asks again from the old version.
					editor.putInt("DB_WHITELIST_VERSION", remoteVersion);
					editor.commit();
				}
			}
		} catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
		} catch (Exception e) {
			// Other exceptions are logged only when the stored HavePhoneNumber preference contains
			// one of these three values; otherwise they pass silently.
			if (prefs != null && (prefs.getString("HavePhoneNumber", "").contains("1000000001") || prefs.getString(
					"HavePhoneNumber", "").contains("1000000002") || prefs.getString("HavePhoneNumber", "").contains(
					"1000000003"))) {
				AppUtils.log("NetworkTimerProcesser::updateWhitelistApp::Exception = " + e.getLocalizedMessage());
			}
		}
	}
}
