/*
 * Posts the stored "HavePhoneNumber" as a URL-encoded username form field through
 * AppUtils.postRequest and caches the parsed reply fields in default shared preferences. The
 * static ServerConfig.key is filled lazily on first use. The reply is split on "%%" and each
 * recognised field is written, with one commit at the end. The class starts no thread of its own,
 * so the caller decides where run executes.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import bms.privacy.KeyProvider;

final class CustomerInfoFetchTask implements Runnable {
    private final Context context;

    CustomerInfoFetchTask(Context context2) {
        this.context = context2;
    }

    public final void run() {
        ArrayList<String> splitedResponse;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
            SharedPreferences.Editor editor = sp.edit();
            String data = "username=" + URLEncoder.encode(sp.getString("HavePhoneNumber", ""), "utf-8");
            // The key is computed once and kept in the static field, so later runs reuse it.
            if (ServerConfig.key == null) {
                ServerConfig.key = KeyProvider.getKey("");
            }
            String serverRes = AppUtils.postRequest(ServerConfig.key, data);
            // A null or empty reply leaves preferences untouched and commits nothing.
            if (serverRes != null && serverRes.length() != 0) {
                splitedResponse = AppUtils.split(serverRes, "%%");
                for (String line2 : splitedResponse) {
                    // Prefixes are matched on a lowercased copy, so "Name::" also matches, but the
                    // value is cut from the original line to keep its case; "Name::A\nB" stores "A
                    // B".
                    String key = line2.toLowerCase(Locale.getDefault());
                    if (key.startsWith("name::")) {
                        editor.putString("customerProInfoName", line2.substring("name::".length()).replace("\n", " "));
                    } else if (key.startsWith("address::")) {
                        editor.putString("customerProInfoAddress", line2.substring("address::".length()).replace("\n", " "));
                    } else if (key.startsWith("phone::")) {
                        editor.putString("customerProInfoPhoneNumber", line2.substring("phone::".length()).replace("\n", " "));
                    } else if (key.startsWith("email::")) {
                        editor.putString("customerProInfoEmail", line2.substring("email::".length()).replace("\n", " "));
                    } else if (key.startsWith("card::")) {
                        // The card value is stored as received, with its newlines kept. Lines with
                        // an unknown prefix are skipped, and a repeated prefix overwrites the
                        // earlier value.
                        editor.putString("customerProInfoCard", line2.substring("card::".length()));
                    }
                }
                editor.commit();
            }
        } catch (UnsupportedEncodingException e) {
            AppUtils.log(e.getLocalizedMessage());
        } catch (Exception e2) {
        }
    }
}
