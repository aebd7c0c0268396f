package bms.privacy;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.PrivacyScanClickListener;
import bms.netusage.AppUsageRecord;
import bms.netusage.NetworkUsageDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The apps of one privacy group, chosen by pref "type_show": 1 location, 2 phone information,
 * 3 messages, 4 contacts, 5 calls (the permission groups of the privacy scan), 6 the apps that use
 * the Internet and 7 those that used mobile data (the network usage table, with each app's mobile
 * and Wi-Fi figures).
 */
public class Privacy extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int type = prefs.getInt("type_show", 1);
		String[][] titles = { LocalizedStrings.trackNumberTitle, LocalizedStrings.infoNumberTitle,
				LocalizedStrings.msgNumberTitle, LocalizedStrings.contactsNumberTitle,
				LocalizedStrings.trackCallNumberTitle, LocalizedStrings.accessInternetTitle,
				LocalizedStrings.mobileDataTitle };
		type = Math.max(1, Math.min(type, titles.length));
		TextView title = new TextView(this);
		title.setText(titles[type - 1][BkavApplication.languageIndex]);
		getListView().addHeaderView(title, null, false);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listApps(type)));
	}

	private ArrayList<String> listApps(int type) {
		PackageManager pm = getPackageManager();
		ArrayList<String> names = new ArrayList<String>();
		if (type >= 6) {
			NetworkUsageDatabase.getInstance(getApplicationContext());
			ArrayList records = NetworkUsageDatabase.listByTotal();
			for (int i = 0; records != null && i < records.size(); i++) {
				AppUsageRecord record = (AppUsageRecord) records.get(i);
				if (type == 6 || record.now3GTx > 0 || record.now3GRx > 0) {
					names.add(label(pm, record.packageName) + "\n"
							+ LocalizedStrings.mobileNetworkSettingsText[BkavApplication.languageIndex] + ": "
							+ Formatter.formatFileSize(this, record.now3GTx + record.now3GRx) + "\nWi-Fi: "
							+ Formatter.formatFileSize(this, record.nowWifiTx + record.nowWifiRx));
				}
			}
			return names;
		}
		String[] group = PrivacyScanClickListener.GROUPS[type - 1];
		for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			if (info.requestedPermissions == null || info.packageName.equals(getPackageName())) {
				continue;
			}
			List<String> requested = Arrays.asList(info.requestedPermissions);
			for (String permission : group) {
				if (requested.contains(permission)) {
					names.add(label(pm, info.packageName));
					break;
				}
			}
		}
		return names;
	}

	private static String label(PackageManager pm, String packageName) {
		try {
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return packageName;
		}
	}
}
