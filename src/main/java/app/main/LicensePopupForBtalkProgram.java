/*
 * Shows a popup over the lock screen with the number of days left, taken from the
 * BMS_LICENSE_BY_DAY_LEFT extra, followed by a fixed note. closePopup finishes it.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class LicensePopupForBtalkProgram extends Activity {
	TextView contentView;
	Button okButton;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	String daysLeft = null;
		
	public void closePopup(View v) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mIntent = getIntent();
		if (mIntent != null) {
			daysLeft = mIntent.getStringExtra("BMS_LICENSE_BY_DAY_LEFT");
			// finish() does not return from onCreate, so the rest of setup still runs before the
			// activity closes.
			if (daysLeft == null || daysLeft.length() == 0) finish();
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.popup_btalk_program);
		contentView = (TextView) findViewById(R.id.popup_content);
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setText(LocalizedStrings.okText[BkavApplication.languageIndex]);
		// Example: with "5", the text is the prefix, 5, the suffix, a blank line, then the note.
		contentView.setText(LocalizedStrings.daysLeftPrefix[BkavApplication.languageIndex] + daysLeft +
				LocalizedStrings.daysLeftSuffix[BkavApplication.languageIndex] + "\n\n" + LocalizedStrings.btalkProgramNote[BkavApplication.languageIndex]);
	}
}
