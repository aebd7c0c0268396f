/*
 * Shows a screen with three key fields and a continue button, labelled from the current language's
 * strings. The text watchers on the first two fields and the button's click listener each receive
 * this activity, so they reach the fields and the shared preferences and editor through it; the
 * third field gets no watcher.
 */
package app.setup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class EnterKeySetup extends Activity {		
	Button setupButton;
	TextView statusText;
	EditText key1Field, key2Field, key3Field;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enterkeysetup);
		
		// The editor is created once and kept in a field, so helpers given this activity share one
		// editor.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		key1Field = (EditText) findViewById(R.id.editText_key1);
		key2Field = (EditText) findViewById(R.id.editText_key2);
		key3Field = (EditText) findViewById(R.id.editText_key3);
		setupButton = (Button) findViewById(R.id.button_enterkeysetup);
		statusText = (TextView) findViewById(R.id.textView_enterkeysetup);
		
		statusText.setText(LocalizedStrings.enterSetupKeyPrompts[BkavApplication.languageIndex]);
		setupButton.setText(LocalizedStrings.continueButtonLabels[BkavApplication.languageIndex]);
		
		key1Field.addTextChangedListener(new FirstFieldWatcher(this));
		key2Field.addTextChangedListener(new SecondFieldWatcher(this));
		setupButton.setOnClickListener(new KeySetupSaveListener(this));
	}
}
