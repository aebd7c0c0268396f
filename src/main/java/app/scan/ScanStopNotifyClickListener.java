package app.scan;

import android.os.Handler;
import android.view.View;

/**
 * OnClickListener in StopScanningConfirmation that closes the confirmation
 * without stopping: wakes threads waiting on the scan lock, clears the
 * dialog flag and finishes the activity after a short delay.
 */
final class ScanStopNotifyClickListener implements View.OnClickListener {
    final StopScanningConfirmation confirmation;

    ScanStopNotifyClickListener(StopScanningConfirmation activity) {
        this.confirmation = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Wakes waiters without touching "Scanning", so a woken thread finds the scan state
            // unchanged.
            if (ScanController.scanLock != null) {
                synchronized (ScanController.scanLock) {
                    try {
                        ScanController.scanLock.notifyAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the dialog flag is reset even if the wake-up throws. The
            // close then follows 300 ms later.
            this.confirmation.preferencesEditor.putBoolean("is_displayed_yn_top_scanning", false).commit();
            new Handler().postDelayed(new ScanStopNotifyFinishRunnable(this), 300L);
        }
    }
}
