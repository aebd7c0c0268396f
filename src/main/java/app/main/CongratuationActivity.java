/*
 * Thank-you screen that wakes the device and shows over the keyguard. It sets localized texts and
 * an OK listener, and finishes at once if the layout lacks either view.
 */
package app.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class CongratuationActivity extends Activity{
	SharedPreferences prefs;
	
	TextView detailsView;
	Button okButton;
	int startCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.congratuation_layout);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		detailsView = (TextView)findViewById(R.id.details);
		okButton = (Button)findViewById(R.id.CongratuationOkButton);
		if(detailsView==null||okButton==null){finish();}
		else{
			okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
			detailsView.setText(LocalizedStrings.thankYouMessages[BkavApplication.languageIndex]);
			okButton.setOnClickListener(new CongratulationClickListener(this));
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Reset each time the activity becomes visible again.
		startCount = 0;
	}
}
