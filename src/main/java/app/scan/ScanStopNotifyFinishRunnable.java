package app.scan;

/**
 * Runnable for the delayed finish in the notify button handler
 * of StopScanningConfirmation.
 */
final class ScanStopNotifyFinishRunnable implements Runnable {
    final ScanStopNotifyClickListener listener;

    ScanStopNotifyFinishRunnable(ScanStopNotifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on the click thread's looper 300 ms after the notify tap.
        listener.confirmation.finish();
    }
}
