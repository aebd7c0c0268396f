/*
 * Starts a background check of whether the account exists, in two forms: one runs a Runnable on a
 * new Thread, the other starts a Thread subclass. Both first clear checkExistUserSuccess and
 * commit synchronously, so no stale true remains while the worker runs with the same prefs, editor
 * and handler.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

public final class ExistUserChecker {

  public static void startExistUserCheck(Context context, Handler handler) {
    SharedPreferences prefs = PreferenceManager
        .getDefaultSharedPreferences(context);
    SharedPreferences.Editor e = prefs.edit();
    e.putBoolean("checkExistUserSuccess", false);
    e.commit();
    CheckExistUserRunnable runnable = new CheckExistUserRunnable(prefs,
        context, handler, e);
    new Thread(runnable).start();
  }

  public static void startExistUserCheckThread(Context context, Handler handler) {
    SharedPreferences prefs;
    SharedPreferences.Editor e;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    e = prefs.edit();
    e.putBoolean("checkExistUserSuccess", false);
    e.commit();
    CheckExistUserThread thread = new CheckExistUserThread(prefs, context,
        handler, e);
    thread.start();
  }

}
