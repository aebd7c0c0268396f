/*
 * Refreshes the activity's privacy scan views: when isProcessing is set it shows the finished
 * state with full progress, the scan label, the activity's saved text values and a SafeWeb
 * checkbox matching the "enablesafeweb" preference; otherwise it only advances the progress bar
 * from pendingCount.
 */
package app.main;

import android.view.View;

/**
 * Updates the privacy scan progress bar and result views.
 */
final class UiUpdateTask implements Runnable {
	/** Reference to parent components */
    final BMSActivity activity;

	/**
	 * Constructor for UI update task.
	 * @param activity reference to parent activity
	 */
    UiUpdateTask(BMSActivity activity) {
    	this.activity = activity;
    }
    
    /** Updates scan UI counters when scan completes; updates SafeWeb checkbox text */
    @Override
	public final void run() {
        if (activity.isProcessing) {
        	activity.privacyProgressBar.setProgress(100);
        	activity.privacyLayout.setVisibility(View.VISIBLE);
        	activity.privacyLayoutScan.setVisibility(View.GONE);
        	activity.privacyScanButton.setText(LocalizedStrings.scanLabel[BMSActivity.currentLanguageIndex]);
        	activity.privacyTrackNumberText.setText(activity.lastVerifyCode);
        	activity.privacyInfoNumberText.setText(activity.lastSentCode);
        	activity.privacyMsgNumberText.setText(activity.savedPassword);
        	activity.privacyContactsNumberText.setText(activity.savedCountryCode);
        	activity.privacyTrackCallNumberText.setText(activity.savedEmail);
        	activity.privacyAccessInternetNumberText.setText(activity.savedPhoneNumber);
        	activity.privacyMobileDataNumberText.setText(activity.savedName);
        	activity.safeWebCheckBox2.setText(LocalizedStrings.blockPhishingDescriptions[BkavApplication.languageIndex]);
        	if (activity.prefs.getBoolean("enablesafeweb", false)) {
        		activity.safeWebCheckBox2.setChecked(true);
        	} 
        	else {
        		activity.safeWebCheckBox2.setChecked(false);
        	}
        } else {
        	// Percentage is pendingCount * 100 / BkavApplication.defaultDays in integer division,
        	// e.g. 3 of 10 gives 30; values of 100 or more are not set, so only the finished
        	// branch sets the bar to full.
        	if (((activity.pendingCount * 100) / BkavApplication.defaultDays) < 100)	
        		activity.privacyProgressBar.setProgress((activity.pendingCount * 100) / BkavApplication.defaultDays);
        }
    }
}
