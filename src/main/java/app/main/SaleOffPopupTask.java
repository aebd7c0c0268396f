/*
 * Fetches promotion texts for the stored username and language and saves them to the default
 * shared preferences. A null or empty reply changes nothing.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import bms.privacy.KeyProvider;

final class SaleOffPopupTask implements Runnable {
    @Override
    public final void run() {
        String param = "";
        final Context context = BkavApplication.getStaticContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            StringBuilder paramBuilder = new StringBuilder(param);
            paramBuilder.append("username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8"));
            paramBuilder.append("&language_id=" + URLEncoder.encode(Integer.toString(prefs.getInt("language", 0)), "utf-8"));
            param = paramBuilder.toString();
        }
        catch (UnsupportedEncodingException e) {
            AppUtils.log(e.getLocalizedMessage());
        }

        // The key is derived on first use and cached in a shared static.
        if (ServerConfig.saleOffKey == null) {
            ServerConfig.saleOffKey = KeyProvider.deriveKey("");
        }
        String response = AppUtils.postRequest(ServerConfig.saleOffKey, param);

        if (response == null || response.length() == 0) {
            return;
        }

        // The reply is split on "@@". Example: "notify:Hi@@popup:Sale" stores "Hi" and "Sale" with
        // their 7- and 6-character prefixes removed. Parts with other prefixes are ignored, and a
        // later part with the same prefix overwrites an earlier one.
        String[] messages = response.split("@@");
        for (int i = 0; i < messages.length; i++) {
            String message = messages[i];
            if (message.startsWith("notify:")) {
                editor.putString("BKAV_SALEOFF_NOTIFY", message.substring(7));
                editor.commit();
            }
            else if (message.startsWith("popup:")) {
                editor.putString("BKAV_SALEOFF_POPUP", message.substring(6));
                editor.commit();
            }
        }
    }
}
