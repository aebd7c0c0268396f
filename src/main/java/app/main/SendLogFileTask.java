/*
 * Sends the log file in the background behind a progress dialog. onPreExecute shows the dialog on
 * the UI thread, doInBackground passes the log path on external storage to AppUtils.sendLogFile,
 * and onPostExecute dismisses the dialog and reports the outcome. The outcome is read from the
 * "SendLogFileSuccess" preference, because the task result is always null.
 */
package app.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

final class SendLogFileTask extends AsyncTask {
    /**
     * Set in onPreExecute, which AsyncTask runs before onPostExecute dismisses it.
     */
    ProgressDialog progressDialog;
    final BMSActivity activity;

    private SendLogFileTask(final BMSActivity activity) {
        this.activity = activity;
    }

    SendLogFileTask(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object... params) {
    	String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "BKAV"
				+ File.separator
				+ "bms.log";
        AppUtils.sendLogFile(path, activity.getApplicationContext());
        return null;
    }

    @Override
    protected final void onPostExecute(final Object fileLogName) {
        super.onPostExecute((String) fileLogName);
        progressDialog.dismiss();
        
        // Preferences and editor are reloaded if either is null when the result arrives.
        if (activity.prefsEditor == null || activity.prefs == null) {
            activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            activity.prefsEditor = activity.prefs.edit();
        }
        
        int sendSuccess = activity.prefs.getInt("SendLogFileSuccess",-1);
        // Only 1 counts as success, and the default -1 reports failure. The value is reset to 0
        // after a success, so a later send that does not set it is reported as failed.
        if(sendSuccess == 1){
            activity.showErrorDialog(LocalizedStrings.sendLogSuccessMessage[BkavApplication.languageIndex]);
            activity.prefsEditor.putInt("SendLogFileSuccess", 0);
            activity.prefsEditor.commit();
        }else{
            activity.showErrorDialog(LocalizedStrings.sendLogFailedMessage[BkavApplication.languageIndex]);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(LocalizedStrings.sendingLogMessage[BMSActivity.currentLanguageIndex]);
        progressDialog.show();
    }
}
