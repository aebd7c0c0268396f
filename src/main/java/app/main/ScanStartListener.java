/*
 * With a network, shows a progress dialog, runs a VersionCheckTask on a new thread and starts the
 * ad SDK scan. Without a network it shows a short localized toast.
 */
package app.main;

import android.app.ProgressDialog;
import android.view.View;

import app.scan.AdSdkScanner;
import app.scan.ScanState;

final class ScanStartListener implements View.OnClickListener {
   final BMSActivity activity;

   private ScanStartListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ScanStartListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
    if (ScanState.isNetworkAvailable(activity)) {
      // The dialog is kept on the activity because VersionCheckTask reaches it through
      // listener.activity to dismiss it from its own thread.
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setMessage(LocalizedStrings.checkingUpdatesTexts[BkavApplication.languageIndex]);
      activity.progressDialog.show();
      new Thread(new VersionCheckTask(this)).start();

      AdSdkScanner.startAdScan(activity.getApplicationContext());
    } else {
      // A duration of 0 is Toast.LENGTH_SHORT.
      AppUtils.showToast(activity, LocalizedStrings.noInternetTexts[BMSActivity.currentLanguageIndex], 0);
    }
   }

}
