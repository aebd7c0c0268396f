package app.main;

import android.content.Intent;
import android.view.View;

import app.scan.BrandStrings;
import app.scan.RecommendDialog;
import app.scan.ScanController;
import app.scan.ScanManager;
import app.scan.StopScanningConfirmation;

final class ScanToggleClickListener implements View.OnClickListener {

    final BMSActivity activity;

    private ScanToggleClickListener(final BMSActivity activity) {
        this.activity = activity;
    }

    ScanToggleClickListener(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    public final void onClick(final View view) {
        // Start or stop is decided by comparing the button text with the start label. The text
        // must come from the same table and language index for a start to be seen.
        boolean scanStart = activity.scanButton.getText().toString().equals(LocalizedStrings.startScanLabel[BkavApplication.languageIndex]);
        if (scanStart) {
        	activity.scanProgressLayout.setVisibility(View.VISIBLE);
        	activity.scanStartLayout.setVisibility(View.GONE);
        	activity.scanRunningLayout.setVisibility(View.VISIBLE);
            activity.scanStatusText.setText(LocalizedStrings.scanningLabel[activity.languageIndex]);
            // The status text is set and then hidden, so it is ready when shown later.
            activity.scanStatusText.setVisibility(View.GONE);
            ScanLogDatabase blockListDatabase = new ScanLogDatabase(activity.getApplicationContext());
            blockListDatabase.loadDatabase(activity.getApplicationContext());
            long idCounter = blockListDatabase.getSignatureCount();
            blockListDatabase.close();
            // An empty block list is filled with default data before the scan begins.
            if (idCounter == 0L) {
                activity.loadDefaultData();
            }
            // The mode is set before the controller is built.
            ScanManager.scanMode = 2;
            ScanController scanTask = new ScanController(activity, activity.editor, activity.scanFileText, activity.scanStatusText, activity.scanCountText, activity.scanButton, activity.scanResultLayout, activity.scanStartLayout, activity.scanProgressLayout, activity.scanRunningLayout, activity.scanSummaryText);
            boolean featureEnabled = ScanManager.isFeatureEnabled(activity.getApplicationContext());
            // With the feature off, the scan starts only once the recommend dialog is touched.
            if (!featureEnabled) {
                activity.recommendDialog = new RecommendDialog(activity, BrandStrings.recommendMessage[BkavApplication.languageIndex], new ScanDialogTouchListener(this, scanTask));
                activity.recommendDialog.show();
            }
            else {
            	scanTask.startScan();
            }
        }
        else {
            // A stop goes through a confirmation screen rather than halting the scan here.
            Intent intent = new Intent(activity.getApplicationContext(), StopScanningConfirmation.class);
            activity.startActivity(intent);
        }
    }

}
