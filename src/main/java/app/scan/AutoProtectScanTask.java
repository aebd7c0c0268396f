/*
 * Runs the package scan off the main thread by starting a PackageScanThread2 and waiting for it
 * with a bounded join. Back on the main thread it stops the progress animation, swaps the progress
 * image and fades out the animation layout, passing the result to AutoProtectAnimationListener. If
 * any exception occurs the result is null, and the progress UI is left running.
 */
package app.scan;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.main.R;

/**
 * AsyncTask for scanning a single package in AutoProtectScanActivity.
 * Displays either the safe UI or the malware warning UI based on scan result.
 */
final class AutoProtectScanTask extends AsyncTask {
    /**
     * Assigned in runScan before the result is returned, so the listener can read its packageInfo.
     */
    PackageScanThread2 scanThread;
    final AutoProtectScanActivity activity;

    AutoProtectScanTask(AutoProtectScanActivity activity) {
        this.activity = activity;
    }

    private ScanResult runScan() {
        try {
            this.scanThread = new PackageScanThread2(
                    this.activity.getApplicationContext(),
                    this.activity.packageInfo,
                    this.activity.signaturesInfo);
            this.scanThread.start();
            // If the join times out, the result is whatever the thread holds at that moment, which
            // is the ScanResult seeded in its constructor unless run has already replaced it.
            this.scanThread.join(ScanResult.JOIN_TIMEOUT);
            return this.scanThread.scanResult;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return runScan();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ScanResult scanResult = (ScanResult) result;
        if (scanResult != null) {
            super.onPostExecute(scanResult);
            // Stopped before the background is replaced, so the frame animation no longer drives
            // the image.
            this.activity.animationRunner.frameAnimation.stop();
            this.activity.progressImage.setBackgroundResource(R.drawable.j);
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_out);
            animation.setAnimationListener(new AutoProtectAnimationListener(this, scanResult));
            this.activity.animationLayout.startAnimation(animation);
        }
    }
}
