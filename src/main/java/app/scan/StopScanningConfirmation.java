/*
 * Shows a two-button confirmation over the lock screen for stopping a scan. onCreate sets the
 * is_displayed_yn_top_scanning preference to true and wires the continue and skip buttons to their
 * listeners. onResume closes the activity whenever that preference is false, so clearing it
 * elsewhere dismisses the screen the next time it resumes.
 */
package app.scan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;

public class StopScanningConfirmation extends Activity {

	Button continueButton;
	Button skipButton;
	TextView titleView;

	SharedPreferences preferences = null;
	SharedPreferences.Editor preferencesEditor = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.scan_stop_confirmation);

		titleView = (TextView) findViewById(R.id.stop_scan_virus_title);
		continueButton = (Button) findViewById(R.id.continue_stop_scan_malware);
		skipButton = (Button) findViewById(R.id.skip_stop_scan_malware);

		// If the layout lacks any of the three views, the activity closes without touching
		// preferences.
		if (titleView == null || continueButton == null || skipButton == null) {
			finish();
		} else {
			preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			preferencesEditor = preferences.edit();
			preferencesEditor.putBoolean("is_displayed_yn_top_scanning", true).commit();
			
			continueButton.setText(BrandStrings.stopScanContinueLabels[BkavApplication.languageIndex]);
			skipButton.setText(BrandStrings.stopScanSkipLabels[BkavApplication.languageIndex]);
			titleView.setText(BrandStrings.stopScanTitleLabels[BkavApplication.languageIndex]);
			
			continueButton.setOnClickListener(new ScanStopConfirmClickListener(this));
			skipButton.setOnClickListener(new ScanStopNotifyClickListener(this));
		}
	}

	protected void onResume() {
		// preferences can still be null when onCreate finished early, so it is loaded here before
		// the check.
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}

		if (!preferences.getBoolean("is_displayed_yn_top_scanning", false)) {
			this.finish();
		}
		super.onResume();
	}
}
