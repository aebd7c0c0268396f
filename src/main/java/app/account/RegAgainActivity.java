/*
 * Help-style screen opened by Account.startHelpActivity: onCreate reads a title and HTML content
 * from the intent extras and displays them. A try-again button and a close button are wired to
 * listener classes that receive the activity. showProgressAndRetry puts up a non-cancelable
 * progress dialog and starts RegAgainRequestThread. showMessage reports results with an OK button
 * that finishes the screen only for the account-valid message.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class RegAgainActivity extends Activity {
	String helpContent;
	String helpTitle;
	TextView titleView;
	TextView contentView;

	Button checkAgainButton;
	/**
	 * Replaced on each showProgressAndRetry call; it is public, so other classes can reach the
	 * current dialog.
	 */
	public ProgressDialog progressDialog = null;
	public RegAgainHandler regAgainHelper = new RegAgainHandler(this);
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	static long lastRequestTime = -1;
	private ImageButton closeButton;

	/**
	 * Back and outside touches cannot cancel the dialog, so it stays until something dismisses it
	 * through the activity's field; the request runs on its own thread.
	 */
	static void showProgressAndRetry(RegAgainActivity activity)
	{
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage(LocalizedStrings.pleaseWaitMessages[BkavApplication.languageIndex]);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
		new RegAgainRequestThread(activity).start();
	}

	public final void showMessage( String  messages)
	{

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Phone Shield Suite");
		builder.setMessage(messages);
		// The message is passed to the listener, which compares it with the account-valid text to
		// decide whether to finish the activity.
		DialogInterface.OnClickListener successListener = new CloseOnConfirmListener(this, messages);
		builder.setPositiveButton("OK", successListener);
		builder.show();
    }

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		setContentView(R.layout.help_layout_conflict);
		checkAgainButton=(Button)findViewById(R.id.check_again);
		checkAgainButton.setText(LocalizedStrings.tryAgainLabels[BkavApplication.languageIndex]);
		checkAgainButton.setOnClickListener(new RegAgainRetryListener(this));
		Intent intent = getIntent();
		// These keys match the ones written by Account.startHelpActivity, and Html.fromHtml below
		// renders the content's markup.
		helpContent = intent.getStringExtra("bms.main.help_content");
		helpTitle = intent.getStringExtra("bms.main.help_title");
		
		titleView = (TextView)findViewById(R.id.help_title);
		contentView = (TextView)findViewById(R.id.help_textview);
		titleView.setText(helpTitle);
		contentView.setText(Html.fromHtml(helpContent)); 
		closeButton=(ImageButton)findViewById(R.id.close_mess);
		closeButton.setOnClickListener(new RegAgainExitListener(this));
		
	}
	protected void onResume()
	{

		super.onResume();
	
	}
}
