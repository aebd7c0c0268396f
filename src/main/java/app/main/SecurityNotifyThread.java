/*
 * Parses a reply made of key::value items separated by "||" and saves the security-notice fields
 * into default shared preferences. The keys it uses are result, type, title, url and content. A
 * result of "1" also shows a security notification titled with the stored title. Checked
 * exceptions are swallowed, while runtime exceptions are rethrown and end the run.
 */
package app.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.account.NameValuePair;

import java.util.ArrayList;
import java.util.List;

final class SecurityNotifyThread extends Thread {
	private final String data;
	boolean showNotify = false;

	SecurityNotifyThread(String data) {
		super();
		this.data = data;
	}

	@Override
	public final void run() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(BkavApplication.getStaticContext());
		SharedPreferences.Editor prefsEditor = prefs.edit();

		try {
			String data = this.data;

			List nameValuePairs = new ArrayList();
			ArrayList<String> resultParts = (ArrayList<String>) AppUtils.split(data,
					"||");

			for (String item : resultParts) {

				ArrayList parts = AppUtils.split(item,
						"::");

				NameValuePair pair = null;
				// Items that do not split into exactly two parts, such as "a::b::c" or a bare "x",
				// are skipped.
				if (parts.size() == 2) {

					String key = (String) parts.get(0);
					String value = (String) parts.get(1);
					pair = new NameValuePair(key, value);
				}
				if (pair != null) {

					nameValuePairs.add(pair);
				}
			}

			{

				// Pairs are applied in order, so a repeated key overwrites earlier values. The
				// notification is shown after the loop, so a title that comes after result still
				// becomes its title.
				for (int fd = 0; fd < nameValuePairs.size(); fd++) {

					NameValuePair pair = (NameValuePair) nameValuePairs.get(fd);

					final String value = pair.value;

					if (pair.key.equals("result")) {

						if (value.equals("1")) {

							showNotify = true;
							prefsEditor.putBoolean("showSecurityNotify", true);

						} else if (value.equals("0")) {

							// A result other than "1" or "0" leaves the stored flag unchanged,
							// though the editor still commits.
							prefsEditor.putBoolean("showSecurityNotify", false);

						}
						prefsEditor.commit();

					} else if (pair.key.equals("type")) {

						if (value != null && value.length() != 0) {

							// A non-numeric type raises NumberFormatException, which is a
							// RuntimeException, so it is rethrown below and the remaining pairs
							// are not applied.
							prefsEditor.putInt("showSecurityNotifyType",
									Integer.parseInt(value));
							prefsEditor.commit();
						}

					} else if (pair.key.equals("title")) {

						if (value != null && value.length() != 0) {

							prefsEditor.putString("showSecurityNotifyTitle",
									value);
							prefsEditor.commit();

						}

					} else if (pair.key.equals("url")) {

						if (value != null && value.length() != 0) {

							prefsEditor.putString("showSecurityNotifyURL",
									value);
							prefsEditor.commit();
						}

					} else if (pair.key.equals("content")) {

						if (value != null && value.length() != 0) {

							prefsEditor.putString("showSecurityNotifyContent",
									value);
							prefsEditor.commit();
						}
					}

				}

				if (showNotify) {
					AutoProtect
							.showSecurityNotification(
									BkavApplication.getStaticContext(),
									"",
									prefs.getString("showSecurityNotifyTitle",
											""));
				}
				showNotify = false;
			}
		
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (Exception exception) {

		}
	}
}
