/*
 * Asks the server for pending updates, sending the username, the MAXRULEUPDATED rule id, a
 * usertype of "2" and the language. Each "@@"-separated part of the reply is then dispatched by
 * its prefix. Parts with unknown prefixes are ignored, and a null or empty reply ends the task.
 */
package app.main;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import bms.privacy.KeyProvider;

final class ServerMessageTask implements Runnable {
    final NetworkTimerProcesser timerProcessor;

    ServerMessageTask(NetworkTimerProcesser timerProcessor) {
        this.timerProcessor = timerProcessor;
    }

    @Override
    public final void run() {
        String param = "";

        try {
            StringBuilder paramBuilder = new StringBuilder(param);
            paramBuilder.append("username=" + URLEncoder.encode(timerProcessor.prefs.getString("HavePhoneNumber", ""), "utf-8"));
            paramBuilder.append("&id_spamlaw=" + URLEncoder.encode(Integer.toString(timerProcessor.prefs.getInt("MAXRULEUPDATED", 0)), "utf-8"));
            String usertype = "2";
            paramBuilder.append("&usertype=" + URLEncoder.encode(usertype, "utf-8"));
            paramBuilder.append("&language_id=" + URLEncoder.encode(Integer.toString(timerProcessor.prefs.getInt("language", 0)), "utf-8"));
            param = paramBuilder.toString();
        }
        catch (UnsupportedEncodingException e) {
            AppUtils.log(e.getLocalizedMessage());
        }

        // The key is derived on first use and cached in a shared static.
        if (ServerConfig.messageKey == null) {
            ServerConfig.messageKey = KeyProvider.deriveKey("");
        }
        String response = AppUtils.postRequest(ServerConfig.messageKey, param);

        if (response == null || response.length() == 0) {
            return;
        }

        String[] messages = response.split("@@");
        for (int i = 0; i < messages.length; i++) {
            String message = messages[i];

            if (message.startsWith("spamlaw:")) {
                // 8 is the length of "spamlaw:", so only the rule payload is passed on.
                NetworkTimerProcesser.applyRuleUpdate(timerProcessor, message.substring(8));
            }
            else if (message.startsWith("version:")) {
                // "version:" is also eight characters long.
                timerProcessor.handleVersionResponse(message.substring(8));
            }
            else if (message.startsWith("securitynotify:")) {
                // 15 is the length of "securitynotify:", and the remainder is handed to
                // AutoProtect.startScanThread.
                AutoProtect.startScanThread(message.substring(15));
            }
        }
    }
}
