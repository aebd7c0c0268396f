package app.scan;

/**
 * Runnable for the delayed finish in the confirm button handler
 * of StopScanningConfirmation.
 */
final class ScanStopConfirmFinishRunnable implements Runnable {
    final ScanStopConfirmClickListener listener;

    ScanStopConfirmFinishRunnable(ScanStopConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on the click thread's looper 300 ms after the confirm tap.
        listener.confirmation.finish();
    }
}
