/*
 * Downloads an update APK over HTTP on a background thread while holding a partial wake lock, then
 * offers to install it. onPreExecute acquires the lock and doInBackground hands the URL to
 * downloadApk. downloadApk streams the response into a file under the app's files directory and
 * publishes percentage progress. onPostExecute releases the lock and, only when the result is
 * null, shows a dialog whose button runs ApkInstallListener. The result string is null on success
 * and holds an error description otherwise.
 */
package app.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * AsyncTask to download the APK update
 */
final class ApkDownloadTask extends AsyncTask<String, Integer, String> {
	/**
	 * Owns the install dialog; ApkInstallListener also reads this field and context to start the
	 * install.
	 */
	final BMSActivity activity;
	
	/**
	 * Taken in onPreExecute and released in onPostExecute, keeping the CPU awake for the whole
	 * download.
	 */
	private PowerManager.WakeLock wakeLock;
	Context context;
	
	/**
	 * @param activity Main activity
	 * @param context Context of application
	 */
	public ApkDownloadTask(BMSActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	private String downloadApk(String... sUrl) {
	    InputStream input = null;
	    OutputStream output = null;
	    HttpURLConnection connection = null;
	    String result = null;
	    try {
	    	
	        URL url = new URL(sUrl[0]);
	        connection = (HttpURLConnection) url.openConnection();
	        connection.connect();
	        // A non-200 status returns an error text before any output file is opened; the finally
	        // block still disconnects.
	        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
	                return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
	        }
	        // This is -1 when the server sends no length, and the check below then skips progress
	        // instead of dividing by it.
	        int fileLength = connection.getContentLength();
	        input = connection.getInputStream();
	        output = new FileOutputStream(context.getFilesDir() + "bms.apk");

	        byte data[] = new byte[4096];
	        long total = 0;
	        int count;
	        while ((count = input.read(data)) != -1) {
	            // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so this
	            // null does not open the install dialog.
	            if (isCancelled()) {
	                input.close();
	                return null;
	            }
	            total += count;
	            if (fileLength > 0) {
	                // total is a long, so total * 100 cannot overflow before the division; for
	                // example, 2048 of 8192 bytes publishes 25.
	                publishProgress((int) (total * 100 / fileLength));
	            }
	            output.write(data, 0, count);
	        }
	    } catch (Exception e) {
	    	// Any failure becomes its toString text, so the result is non-null and no install
	    	// dialog is shown.
	    	result = e.toString();
	    } finally {
	        try {
	            if (output != null) {
	                output.close();
	            }
	            if (input != null) {
	                input.close();
	            }
	        } catch (IOException ignored) {}
	        if (connection != null) {
	            connection.disconnect();
	        }
	    }
	    return result;
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected String doInBackground(String... sUrl) {
	    return downloadApk(sUrl);
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
	    wakeLock.acquire();
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(String result) {
	    wakeLock.release();
	    if (result == null) {
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			alertDialog.setTitle("Sentinel Phone Guard");
			alertDialog.setMessage(new StringBuilder(String.valueOf(LocalizedStrings.newerVersionMessages[BMSActivity.currentLanguageIndex])).append(AppUtils.newVersionName).append(LocalizedStrings.updatePromptStrings[BMSActivity.currentLanguageIndex]).toString());
			DialogInterface.OnClickListener clickListener = new ApkInstallListener(this);
			
			alertDialog.setPositiveButton(LocalizedStrings.yesLabels[BMSActivity.currentLanguageIndex], clickListener);
			alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
			alertDialog.show();
	    }
	}
}
