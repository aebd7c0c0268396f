/*
 * Offers a choice between scanning the SD card and the installed apps, driven by the "OptionsScan"
 * preference. The dialog appears only when that value is not 1, and opening it stores 3 at once.
 * Both radio listeners receive the same preference editor, and ScanManualOkListener handles OK.
 */
package app.scan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class ScanManualOption extends Activity {

	RadioButton installedAppsRadio, sdCardRadio;

	Button okButton;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mywin = getWindow();
		mywin.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.scan_manual_option);
		titleView = (TextView) findViewById(R.id.scan_manual_malware_title);
		sdCardRadio = (RadioButton) findViewById(R.id.radio_scan_sdcard);
		installedAppsRadio = (RadioButton) findViewById(R.id.radio_scan_installed_apps);
		okButton = (Button) findViewById(R.id.scan_manual_option_OK);
		// If the title or either radio button is missing, the activity closes.
		if (titleView != null && sdCardRadio != null
				&& installedAppsRadio != null) {
			okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
			titleView.setText(BrandStrings.manualScanTitles[BkavApplication.languageIndex]);

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// One editor serves the write below and both radio listeners, so all their changes go
			// through the same editor object.
			SharedPreferences.Editor editprefs = prefs.edit();

			// "OptionsScan" defaults to 1. When it is 1 the activity closes and onCreate
			// returns without changing the stored value.
			if (prefs.getInt("OptionsScan", 1) == 1) {
				finish();
				return;
			}
			sdCardRadio.setText(BrandStrings.scanSdCardLabels[BkavApplication.languageIndex]);
			installedAppsRadio.setText(BrandStrings.scanInstalledAppsLabels[BkavApplication.languageIndex]);
			// Stored and committed before any choice is made, so 3 stays in place when the user
			// leaves without a listener changing it.
			editprefs.putInt("OptionsScan", 3);
			editprefs.commit();
			installedAppsRadio.setOnCheckedChangeListener(new ScanModeTwoListener(this, editprefs));
			sdCardRadio.setOnCheckedChangeListener(new ScanModeThreeListener(this, editprefs));
			okButton.setOnClickListener(new ScanManualOkListener(this));			
		} else {
			finish();
		}
	}

}
