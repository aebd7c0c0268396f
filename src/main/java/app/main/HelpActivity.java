/*
 * Displays a title and HTML content passed as intent extras. The check-again button stays visible
 * only when the content equals the localized existing-user help text. For that content, onResume
 * closes the screen once the checkExistUserSuccess preference is true.
 */
package app.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class HelpActivity extends Activity {
	
	TextView titleView;
	TextView contentView;
	Button checkAgainButton;
	String title;
	String content;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	static long pendingTime = -1;
	
	public ProgressDialog progressDialog = null;
	
	public HelpHandler stateListener = new HelpHandler(this);
	
	private ImageButton closeButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		prefsEditor = prefs.edit();
		
		setContentView(R.layout.help_layout_conflict);
		checkAgainButton = (Button) findViewById(R.id.check_again);
		checkAgainButton.setText(LocalizedStrings.checkAgainText[BkavApplication.languageIndex]);
		checkAgainButton.setOnClickListener(new CheckAgainClickListener(this));
		Intent mIntent = this.getIntent();
		// This extra must be present, because a null content makes the equals call below throw.
		content = mIntent.getStringExtra("bms.main.help_content");
		// The match is exact string equality with the text for the current language index.
		if (!content.equals(LocalizedStrings.existingUserHelp[BkavApplication.languageIndex])) {
			checkAgainButton.setVisibility(View.GONE);
		}
		title = mIntent.getStringExtra("bms.main.help_title");
		titleView = (TextView) findViewById(R.id.help_title);
		contentView = (TextView) findViewById(R.id.help_textview);
		titleView.setText(title);
		// Html.fromHtml turns the markup into styled text instead of showing raw tags.
		contentView.setText(Html.fromHtml(content));
		closeButton = (ImageButton) findViewById(R.id.close_mess);
		closeButton.setOnClickListener(new HomeOrExitClickListener(this));
		
	}
	
	@Override
	protected void onResume() {
		// Checked on every resume, so coming back after a successful check closes this screen.
		if (content.equals(LocalizedStrings.existingUserHelp[BkavApplication.languageIndex]))
			if (prefs.getBoolean("checkExistUserSuccess", false))
				finish();
		super.onResume();
	}
}
