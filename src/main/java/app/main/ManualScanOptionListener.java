/*
 * When the manual-scan toggle becomes checked, stores "OptionsScan" as 3, opens ScanManualOption
 * for a result with request code 9999 unless a scan thread is alive, and unchecks the full-scan
 * radio. Unchecking does nothing.
 */
package app.main;

import android.content.Intent;
import android.widget.CompoundButton;

import app.scan.ScanController;
import app.scan.ScanManualOption;

//OnCheckedChangeListener for toggle-button Manual Option Scan
public final class ManualScanOptionListener implements CompoundButton.OnCheckedChangeListener {

	final BMSActivity activity;

    public ManualScanOptionListener(final BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            activity.prefsEditor.putInt("OptionsScan", 3);
            activity.prefsEditor.commit();
            // neu dang scan thi chi dong
            boolean scanWorking = ScanController.scanThread != null && ScanController.scanThread.isAlive();
            if (!scanWorking) {
                Intent intent = new Intent(activity.getApplicationContext(), ScanManualOption.class);
                activity.startActivityForResult(intent, 9999);
            }
            
            activity.fullScanRadio.setChecked(false);
        }
    }

}
