package app.scan;

/**
 * Runnable for the 5-second finish delay after auto-protect scanning
 * completes successfully in AutoProtectScanActivity.
 */
final class AutoProtectFinishRunnable implements Runnable {
    final AutoProtectAnimationListener listener;

    AutoProtectFinishRunnable(AutoProtectAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on the main looper 5000 ms after the safe screen appears.
        this.listener.scanTask.activity.finish();
    }
}
