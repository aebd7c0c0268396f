package bms.antitheft;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

/**
 * Shown by the main screen while the alarm sounds (pref "scream"): its button turns the alarm
 * off; ScreamService then stops the sound.
 */
public class ScreamOut extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button stopButton = new Button(this);
		stopButton.setText(LocalizedStrings.stopLabels[BkavApplication.languageIndex]);
		stopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				editor.putBoolean("scream", false);
				editor.commit();
				finish();
			}
		});
		setContentView(stopButton);
	}
}
