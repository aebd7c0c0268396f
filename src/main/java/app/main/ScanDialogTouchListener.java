/*
 * Lets the offline recommendation dialog start the scan. On ACTION_UP it performs the click,
 * dismisses the activity's scanWorker dialog and calls startScan on the ScanController it was
 * given; other events return false so the view still handles them.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

import app.scan.ScanController;

final class ScanDialogTouchListener implements View.OnTouchListener {

    final ScanToggleClickListener owner;
    private final ScanController scanTask;

    ScanDialogTouchListener(final ScanToggleClickListener owner, final ScanController scanTask) {
        this.owner = owner;
        this.scanTask = scanTask;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
            owner.activity.scanWorker.dismiss();
            scanTask.startScan();
            return true;
        }
        return false;
    }
}
