/*
 * Changes the account password on the server from a background thread and reports the outcome to
 * the activity's LoginHandler. It posts the stored phone number, stored hash, new password and
 * stored email as a URL-encoded form, then reads the reply with LoginActivity.parseResponse. A
 * result value of 1 sends code 7. Any other result value, a null or empty reply, or a reply with
 * no parseable line sends code 0.
 */
package app.setup;

import android.os.Bundle;
import android.os.Message;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

final class LoginRequestTask implements Runnable {
  final LoginActivity activity;

  LoginRequestTask(LoginActivity activity) {
	  this.activity = activity;
  }

  @Override
  public final void run() {
    String requestParams = "", result;
    // utf-8 is a required charset, so this catch should not run; if it did, the empty body would
    // still be posted.
    try {
      requestParams = "username="
          + URLEncoder.encode(activity.prefs.getString(
              "HavePhoneNumber", ""), "utf-8")
          + "&password="
          + URLEncoder.encode(activity.prefs.getString("MD5Pass", ""),
              "utf-8")
          + "&new_password="
          + URLEncoder.encode(activity.newPassword, "utf-8")
          + "&email="
          + URLEncoder.encode(activity.prefs.getString("BMISEmail", ""),
              "utf-8");
    } catch (UnsupportedEncodingException e) {
      AppUtils.log(e.getLocalizedMessage());
    }
    // The URL is resolved on first use and kept in the static ServerConfig field for later
    // requests.
    if (ServerConfig.changePasswordUrl == null) {
      ServerConfig.changePasswordUrl = KeyProvider.getKey("");
    }
    result = AppUtils.postRequest(ServerConfig.changePasswordUrl, requestParams);

    boolean sendRequestError = false;

    if (result == null || result.length() == 0) {
      sendRequestError = true;
    } else {
      List pairs = LoginActivity.parseResponse(result);
      // An empty list sends 0 here directly, because the loop below cannot set the error flag.
      if (pairs.isEmpty()) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putCharSequence("data", "0");
        msg.setData(data);
        activity.handler.sendMessage(msg);
      }
      int i = 0;

      for (; i < pairs.size(); i++) {
        NameValuePair pair2 = (NameValuePair) pairs.get(i);
        if ("result".equalsIgnoreCase(pair2.key)) {

          if (pair2.value.equals("1")) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putCharSequence("data", "7");
            msg.setData(data);
            activity.handler.sendMessage(msg);
          } else {
            sendRequestError = true;
          }
        }
      }
    }
    if (sendRequestError) {
      Message msg = new Message();
      Bundle data = new Bundle();
      data.putCharSequence("data", "0");
      msg.setData(data);
      activity.handler.sendMessage(msg);
    }
  }
}
