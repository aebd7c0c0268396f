package app.scan;

import android.os.Handler;
import android.view.View;

/**
 * OnClickListener for the confirm button in StopScanningConfirmation.
 * Clears the scan state, wakes threads waiting on the scan lock and
 * finishes the activity after a short delay.
 */
final class ScanStopConfirmClickListener implements View.OnClickListener {
    final StopScanningConfirmation confirmation;

    ScanStopConfirmClickListener(StopScanningConfirmation activity) {
        this.confirmation = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Writes -1 to "Scanning" and clears the dialog flag before waking waiters, so a woken
            // thread that reads these preferences sees the stopped state.
            this.confirmation.preferencesEditor.putInt("Scanning", -1);
            this.confirmation.preferencesEditor.putBoolean("is_displayed_yn_top_scanning", false).commit();
            this.confirmation.preferencesEditor.commit();
            // notifyAll must be called while holding this monitor. When no lock exists, the null
            // check skips the wake-up.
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
            // In finally, so the activity closes even if a write or the wake-up throws.
            new Handler().postDelayed(new ScanStopConfirmFinishRunnable(this), 300L);
        }
    }
}
