/*
 * Sleeps three seconds on the calling thread, then clears the shared
 * BMSAccessibilityService.isScanPending flag; an interrupted sleep is printed and the flag is
 * still cleared.
 */
package app.main;

final class AccessibilityResetTask implements Runnable {
    final NotificationListenner listener;

    AccessibilityResetTask(NotificationListenner listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        BMSAccessibilityService.isScanPending = false;
    }
}
