/*
 * Sleeps one second, then calls AppUtils.initStartupState with the listener's application context;
 * an interrupted sleep is printed and initialisation still runs.
 */
package app.main;

final class NotificationStartupTask implements Runnable {
    final NotificationListenner listener;

    NotificationStartupTask(NotificationListenner listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppUtils.initStartupState(listener.getApplicationContext());
    }
}
