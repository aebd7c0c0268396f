/*
 * Background thread that sends an order built from OrderActivity's inputs and preferences to the
 * server. It reports the outcome through the activity's helper as a Message whose "data" string is
 * "-1", "001" or "000". The request goes to the ServerConfig.lastKey endpoint and is retried once
 * with ServerConfig.fallbackKey when the first reply is null. After any reply that parses to at
 * least one pair, it also writes a ScanLogDatabase entry stamped with the current time and
 * AppUtils.licenseType. Exceptions are printed and swallowed.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.account.NameValuePair;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

final class OrderSubmitTask extends Thread {
    final OrderSubmitListener submitter;

    OrderSubmitTask(OrderSubmitListener submitter) {
        this.submitter = submitter;
    }

    // Phân tích nội dung phản hồi
    private static List parseResponse(String str) {
        // Splits the reply on newlines and each line on colons, keeping only lines that give
        // exactly two tokens. For example "result:1\nfoo" yields the single pair (result, 1), and
        // "a:b:c" is skipped. Because StringTokenizer drops empty tokens, "result:" is also
        // skipped.
        List pairs = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(str, "\n");
        while (tokenizer.hasMoreElements()) {
            String pairStr = tokenizer.nextToken();
            StringTokenizer st2 = new StringTokenizer(pairStr, ":");
            NameValuePair pair = null;
            if (st2.countTokens() != 2) {
                continue;
            }
            pair = new NameValuePair(st2.nextToken(), st2.nextToken());
            if (pair != null) {
                pairs.add(pair);
            }
        }
        return pairs;
    }

    @Override
    public final void run() {
        try {
            // A missing phone number is read as an empty string and still sent.
            String username = submitter.activity.prefs.getString("HavePhoneNumber", "");
            if (username.length() == 0) {
                username = submitter.activity.prefs.getString("HavePhoneNumber", "");
            }
            String param = "";
            try {
                StringBuilder paramBuilder = new StringBuilder(param);
                paramBuilder.append("username=" + URLEncoder.encode(username, "utf-8"));
                // When the Appstore flag is set, the name is sent with an "AVN_" prefix.
                if (submitter.activity.prefs.getBoolean("Appstore", false)) {
                    paramBuilder.append("&ten=" + URLEncoder.encode("AVN_" + submitter.activity.fullNameInput.getText().toString(), "utf-8"));
                }
                else {
                    paramBuilder.append("&ten=" + URLEncoder.encode(submitter.activity.fullNameInput.getText().toString(), "utf-8"));
                }
                paramBuilder.append("&diachi=" + URLEncoder.encode(submitter.activity.addressInput.getText().toString(), "utf-8"));
                paramBuilder.append("&contact=" + URLEncoder.encode(submitter.activity.contactInput.getText().toString(), "utf-8"));
                paramBuilder.append("&imei=" + URLEncoder.encode(((TelephonyManager) submitter.activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(), "utf-8"));
                paramBuilder.append("&emei=" + URLEncoder.encode(submitter.activity.prefs.getString("Have2PhoneNumber", ""), "utf-8"));
                paramBuilder.append("&email=" + URLEncoder.encode(submitter.activity.prefs.getString("BMISEmail", ""), "utf-8"));
                // This is the quantity recorded by OrderQuantityListener, which is 1 if nothing
                // was selected.
                paramBuilder.append("&orderNumber=" + URLEncoder.encode(String.valueOf(submitter.activity.selectedCount),
                    "utf-8"));
                param = paramBuilder.toString();
            }
            catch (UnsupportedEncodingException e) {
                AppUtils.log(e.getLocalizedMessage());
            }

            // Each key is derived on first use and cached in a shared static.
            if (ServerConfig.lastKey == null) {
                ServerConfig.lastKey = KeyProvider.deriveKey("");
            }
            String response = AppUtils.postRequest(ServerConfig.lastKey, param);
            // A null reply from the first endpoint triggers exactly one retry against the fallback
            // endpoint.
            if (response == null) {
                if (ServerConfig.fallbackKey == null) {
                    ServerConfig.fallbackKey = KeyProvider.deriveKey("");
                }
                response = AppUtils.postRequest(ServerConfig.fallbackKey, param);
            }

            // If both attempts return null, "-1" is sent, which the handler shows as a connection
            // error.
            if (response == null) {
                Message m = new Message();
                Bundle b = new Bundle();
                b.putCharSequence("data", "-1");
                m.setData(b);
                submitter.activity.helper.sendMessage(m);
            }
            else {
                List pairs = parseResponse(response);
                // A reply with no valid pairs is reported as "-1" too, and in that case no log
                // entry is written.
                if (pairs.isEmpty()) {
                    Message m = new Message();
                    Bundle b = new Bundle();
                    b.putCharSequence("data", "-1");
                    m.setData(b);
                    submitter.activity.helper.sendMessage(m);
                    return;
                }

                for (int i = 0, size = pairs.size(); i < size; i++) {
                    NameValuePair pair = (NameValuePair) pairs.get(i);
                    // Each result pair sends its own message: a value of "1" sends "001" and any
                    // other value sends "000".
                    if ("result".equalsIgnoreCase(pair.key)) {
                        String value = pair.value;
                        Message m = new Message();
                        Bundle b = new Bundle();
                        if (value.equals("1")) {
                            b.putCharSequence("data", "001");
                        }
                        else {
                            b.putCharSequence("data", "000");
                        }
                        m.setData(b);
                        submitter.activity.helper.sendMessage(m);
                    }
                }

                // The log entry is written whether the order succeeded or failed, as long as the
                // reply parsed.
                ScanLogDatabase database = new ScanLogDatabase(
                    submitter.activity.getApplicationContext());
                database.open();
                Date currentDate = new Date();
                long now = currentDate.getTime();
                // A licenseType of 0 is replaced in the shared static with 4 when "experied" is
                // set and with 3 otherwise, and it keeps that value afterwards.
                if (AppUtils.licenseType == 0) {
                    if (submitter.activity.prefs.getBoolean("experied", false)) {
                        AppUtils.licenseType = 4;
                    }
                    else {
                        AppUtils.licenseType = 3;
                    }
                }
                database.insertLog(4, AppUtils.licenseType, now, "");
                database.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
