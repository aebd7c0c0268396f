/*
 * Toggles virus scanning from one button whose current label decides the action. When the label
 * matches the start-scan text, the scan views are switched and the signature database is seeded
 * from raw resources if empty. A ScanController is then started, at once when the network is up or
 * through a RecommendDialog when it is not. Any other label opens StopScanningConfirmation
 * instead.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.scan.BrandStrings;
import app.scan.RecommendDialog;
import app.scan.ScanController;
import app.scan.ScanState;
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
        // The label is compared with the start text in the app-wide language index.
        boolean scanStart = activity.scanVirusButton.getText().toString().equals(LocalizedStrings.startScanLabel[BkavApplication.languageIndex]);
        if (scanStart) {
        	activity.scanBackgroundLayout2.setVisibility(View.VISIBLE);
        	activity.scanBackgroundLayout.setVisibility(View.GONE);
        	activity.scanningInfoLayout.setVisibility(View.VISIBLE);
            activity.virusFoundText.setText(LocalizedStrings.scanningLabel[BMSActivity.currentLanguageIndex]);
            activity.virusFoundText.setVisibility(View.GONE);
            ScanLogDatabase blockListDatabase = new ScanLogDatabase(activity.getApplicationContext());
            blockListDatabase.loadDatabase(activity.getApplicationContext());
            // The count is read and the database closed before seeding, so copyDatabaseFromRaw
            // runs only when no signatures are loaded.
            long idCounter = blockListDatabase.getSignatureCount();
            blockListDatabase.close();
            if (idCounter == 0L) {
                activity.copyDatabaseFromRaw();
            }
            ScanState.scanMode = 2;
            ScanController scanTask = new ScanController(activity, activity.prefsEditor, activity.scanFileText, activity.virusFoundText, activity.disinfectText, activity.scanVirusButton, activity.scanProgressBar, activity.scanBackgroundLayout, activity.scanBackgroundLayout2, activity.scanningInfoLayout, activity.fullScanRadio);
            // Offline, the scan waits until the user releases a touch on the recommendation
            // dialog, through a ScanDialogTouchListener holding this scanTask.
            boolean featureEnabled = ScanState.isNetworkAvailable(activity.getApplicationContext());
            if (!featureEnabled) {
                activity.scanWorker = new RecommendDialog(activity, BrandStrings.recommendMessage[BkavApplication.languageIndex], new ScanDialogTouchListener(this, scanTask));
                activity.scanWorker.show();
            }
            else {
            	scanTask.startScan();
            }
        }
        else {
            Intent intent = new Intent(activity.getApplicationContext(), StopScanningConfirmation.class);
            activity.startActivity(intent);
        }
    }

}
